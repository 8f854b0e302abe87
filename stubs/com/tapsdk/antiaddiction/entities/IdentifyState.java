// Stand-in for the anti-addiction service kit: a player's real-name state (0 verified, 1 under review).
package com.tapsdk.antiaddiction.entities;

public class IdentifyState {
    public final int authState;
    public final boolean hasAuthRecord;

    public IdentifyState(int authState, boolean hasAuthRecord) {
        this.authState = authState;
        this.hasAuthRecord = hasAuthRecord;
    }

    @Override
    public String toString() {
        return "authState=" + authState + ", hasAuthRecord=" + hasAuthRecord;
    }
}
