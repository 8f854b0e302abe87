// Stand-in for the anti-addiction service kit: a recorded payment.
package com.tapsdk.antiaddiction.entities.response;

public class SubmitPayResult {
    public final long amount;

    public SubmitPayResult(long amount) {
        this.amount = amount;
    }
}
