// Stand-in for the anti-addiction service kit's bundled reactive library: an RxJava 1 scheduler on Android's
// main looper.
package com.tapsdk.antiaddiction.reactor.rxandroid.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;

public class AndroidSchedulers {
    public static Scheduler mainThread() {
        return rx.schedulers.Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
