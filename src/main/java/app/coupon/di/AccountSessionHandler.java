/*
 * Implements the session-handling callback by passing each received token straight to the
 * analytics tracker's static token update.
 */
package app.coupon.di;

import analytics.AnalyticsTracker;
import couponcore.SessionHandler;

public final class AccountSessionHandler implements SessionHandler {
    public AccountSessionHandler() { }

    @Override
    public final void handle(String token) {
        AnalyticsTracker.AnalyticsCompanion.getInstance().getClass();
        AnalyticsTracker.updateToken(token);
    }
}
