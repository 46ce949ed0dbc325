/*
 * Stand-in for the Facebook SDK's LoginManager (Facebook sign-in, a device service), on the host's
 * (Robolectric's) class path ahead of the library: the library needs the Facebook app or its web
 * sign-in and Facebook's servers. A sign-in answers the callback registered last, on the main
 * thread: the Facebook account whose token is set in accessToken (only tests set one), or a
 * cancelled sign-in when none is set. It keeps no session, so logging out has nothing to end.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    /** The Facebook account a sign-in answers with; null answers a cancelled sign-in. */
    public static String accessToken;
    public static final Companion Companion = new Companion();
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static final class Companion {
        public LoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public final void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public final void unregisterCallback(CallbackManager callbackManager) {
        callback = null;
    }

    public void logOut() {}

    public final void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        answer(permissions);
    }

    public final void logInWithReadPermissions(androidx.fragment.app.Fragment fragment, Collection<String> permissions) {
        answer(permissions);
    }

    private void answer(Collection<String> permissions) {
        FacebookCallback<LoginResult> to = callback;
        String token = accessToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (to == null) return;
            if (token == null) {
                to.onCancel();
                return;
            }
            AccessToken access = new AccessToken(token, "stand-in", "user-" + token, permissions, null, null,
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null, null);
            to.onSuccess(new LoginResult(access, null, new HashSet<>(permissions), Set.of()));
        });
    }
}
