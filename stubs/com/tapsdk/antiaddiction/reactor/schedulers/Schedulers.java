// Stand-in for the anti-addiction service kit's bundled reactive library: RxJava 1's schedulers.
package com.tapsdk.antiaddiction.reactor.schedulers;

import rx.Scheduler;

public class Schedulers {
    public static Scheduler newThread() {
        return rx.schedulers.Schedulers.newThread();
    }
}
