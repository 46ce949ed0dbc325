package launch;

import com.torlanix.base.config.AppConfig;

/** The current member session the coupon calls are made for, read from the app config. */
public final class UserSession {
    public String getToken() {
        return AppConfig.getToken();
    }
}
