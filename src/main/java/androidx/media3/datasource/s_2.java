package androidx.media3.datasource;

import android.net.http.UrlRequest;

/**
 * Turns on direct-executor use for an android.net.http request builder.
 */
public final class s_2 {
    public static UrlRequest.Builder b(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }
}
