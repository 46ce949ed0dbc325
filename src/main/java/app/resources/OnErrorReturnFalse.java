/*
 * Error handler for onErrorResumeNext that records the throwable with the crash logger and
 * continues the stream with a single Boolean.FALSE.
 */
package app.resources;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import app.util.CrashLogger;

public final class OnErrorReturnFalse implements Function {
    public OnErrorReturnFalse() {
    }
    @Override
    public final Object apply(Object obj) throws Exception {
        CrashLogger.Companion.getInstance().recordException((Throwable) obj);
        return Flowable.just(Boolean.FALSE);
    }
}
