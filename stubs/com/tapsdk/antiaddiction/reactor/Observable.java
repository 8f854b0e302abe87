// Stand-in for the anti-addiction service kit's bundled reactive library: hands on to RxJava 1.
package com.tapsdk.antiaddiction.reactor;

import rx.Scheduler;

public class Observable<T> {
    private final rx.Observable<T> observable;

    public Observable(rx.Observable<T> observable) {
        this.observable = observable;
    }

    public Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(observable.subscribeOn(scheduler));
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(observable.observeOn(scheduler));
    }

    public Subscription subscribe(Subscriber<? super T> subscriber) {
        observable.subscribe(subscriber);
        return subscriber;
    }
}
