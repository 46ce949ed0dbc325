/*
 * Bridges Apollo call callbacks into an RxJava ObservableEmitter: a response becomes onNext, a
 * failure becomes onError, and the COMPLETED status event becomes onComplete, each skipped once
 * the subscriber has disposed.
 */
package rxadapter;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.ObservableEmitter;
import io.reactivex.exceptions.Exceptions;

public final class ApolloCallbackEmitter extends ApolloCall.Callback {
    public final ObservableEmitter emitter;

    public ApolloCallbackEmitter(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public final void onFailure(ApolloException apolloException) {
        // Rethrows only throwables RxJava treats as fatal; any other failure goes on to onError.
        Exceptions.throwIfFatal(apolloException);
        if (!this.emitter.isDisposed()) {
            this.emitter.onError(apolloException);
        }
    }

    @Override
    public final void onResponse(Response response) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onNext(response);
        }
    }

    @Override
    public final void onStatusEvent(ApolloCall.StatusEvent statusEvent) {
        // Only COMPLETED ends the stream; any other status event is dropped.
        if (statusEvent == ApolloCall.StatusEvent.COMPLETED && !this.emitter.isDisposed()) {
            this.emitter.onComplete();
        }
    }
}
