/*
 * Declares an empty provider interface whose default nested implementation adds nothing.
 */
package app.provider;

public interface AdProvider {
    class DefaultAdProvider implements AdProvider {
    }
}
