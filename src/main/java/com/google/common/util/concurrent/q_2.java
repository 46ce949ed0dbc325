/*
 * Runnable that, when run, passes the future captured at construction to Futures.a.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class q_2 implements Runnable {
    /**
     * Set once in the constructor; every run hands this same future to Futures.a.
     */
    public final Future a;

    public q_2(ScheduledFuture future) {
        this.a = future;
    }

    @Override
    public final void run() {
        Futures.a(this.a);
    }
}
