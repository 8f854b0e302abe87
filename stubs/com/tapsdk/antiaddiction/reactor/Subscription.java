// Stand-in for the anti-addiction service kit's bundled reactive library: an RxJava 1 subscription.
package com.tapsdk.antiaddiction.reactor;

public interface Subscription extends rx.Subscription {
}
