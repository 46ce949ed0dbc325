/*
 * Android countdown timer that boxes each remaining-milliseconds value from onTick and passes it
 * to tickListener. onFinish does nothing, so the listener gets no extra call when time runs out.
 */
package app.wallet.ui;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TickCountDownTimer extends CountDownTimer {

    public final Function1<Long, Unit> tickListener;

    public TickCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> function1) {
        super(millisInFuture, countDownInterval);
        this.tickListener = (Function1<Long, Unit>) function1;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long j) {
        this.tickListener.invoke(Long.valueOf(j));
    }
}
