/*
 * RxJava Consumer that passes any Throwable it receives to ErrorLogger.log. CyteRoStatusRepository
 * attaches it through doOnError.
 */
package app.coupon.cytero;

import io.reactivex.functions.Consumer;

import logging.ErrorLogger;

public final class CyteRoStatusErrorLogger implements Consumer<Throwable> {
    public CyteRoStatusErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) throws Exception {
        ErrorLogger.log(it);
    }
}
