package provider;

import android.content.Context;

import app.launch.AppContextHolder;

/** Hands out the app's context for code that has none at hand. */
public final class ProviderHolder {
    private static final ProviderHolder INSTANCE = new ProviderHolder();
    private final Provider provider = new Provider();

    public static ProviderHolder getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public static final class Provider {
        public Context getProviderAppContext() {
            return AppContextHolder.getContext().getApplicationContext();
        }
    }
}
