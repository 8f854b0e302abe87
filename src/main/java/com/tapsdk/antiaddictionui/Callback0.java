/*
 * A callback with no arguments that only signals completion.
 */
package com.tapsdk.antiaddictionui;

public interface Callback0 {
    void onResult();
}
