// Stand-in for the anti-addiction service kit: whether a payment is allowed, with the notice to show if not.
package com.tapsdk.antiaddiction.entities.response;

public class CheckPayResult {
    public final boolean status;
    public final String title;
    public final String description;

    public CheckPayResult(boolean status, String title, String description) {
        this.status = status;
        this.title = title;
        this.description = description;
    }
}
