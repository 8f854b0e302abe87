/*
 * Empty marker interface used as the host type that AgreementText receives.
 */
package app.ui.agreement;

public interface Dismissable {
}
