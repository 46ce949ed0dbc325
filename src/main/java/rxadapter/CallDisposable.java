package rxadapter;

import com.apollographql.apollo.ApolloCall;

import io.reactivex.disposables.Disposable;

/** Ties a subscription to its GraphQL call: disposing cancels the call. */
public final class CallDisposable implements Disposable {
    public final ApolloCall call;

    public CallDisposable(ApolloCall call) {
        this.call = call;
    }

    @Override
    public void dispose() {
        call.cancel();
    }

    @Override
    public boolean isDisposed() {
        return call.isCanceled();
    }
}
