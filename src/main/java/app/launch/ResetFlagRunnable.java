/*
 * Runnable that clears the flag of a shared FlagHolder, so the same holder reads false after run.
 */
package app.launch;

public final class ResetFlagRunnable implements Runnable {

    public final FlagHolder holder;

    public ResetFlagRunnable(FlagHolder flagHolder) {
        this.holder = flagHolder;
    }

    @Override
    public final void run() {
        this.holder.flag = false;
    }
}
