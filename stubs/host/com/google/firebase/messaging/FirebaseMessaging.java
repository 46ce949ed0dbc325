/*
 * Stand-in for Firebase Cloud Messaging, Google's push service, on the host's (Robolectric's)
 * class path ahead of the library: the host has no Google Play services and no FCM server to hand
 * out a registration token. It hands out one random token per install run, as FCM hands out one
 * per install.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
