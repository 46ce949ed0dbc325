/*
 * Consumer that ignores every item it receives, for subscriptions whose emissions need no
 * handling.
 */
package app.member;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
    }
}
