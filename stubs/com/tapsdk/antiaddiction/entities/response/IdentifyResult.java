// Stand-in for the anti-addiction service kit: the result of a real-name submission.
package com.tapsdk.antiaddiction.entities.response;

public class IdentifyResult {
    public final int identifyState;

    public IdentifyResult(int identifyState) {
        this.identifyState = identifyState;
    }
}
