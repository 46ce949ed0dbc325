/*
 * Kotlin no-argument function that runs a new WelcomeHandler on the welcome activity each time it
 * is invoked and returns VoidResult.INSTANCE as its result.
 */
package app.launch;

import com.torlanix.WelcomePageActivity;

import core.VoidResult;
import kotlin.jvm.functions.Function0;
import welcome.WelcomeHandler;

public final class WelcomeStartupAction implements Function0 {

    public final WelcomePageActivity activity;

    public WelcomeStartupAction(WelcomePageActivity welcomePageActivity) {
        this.activity = welcomePageActivity;
    }

    @Override
    public final Object invoke() {
        new WelcomeHandler().handle(this.activity);
        return VoidResult.INSTANCE;
    }
}
