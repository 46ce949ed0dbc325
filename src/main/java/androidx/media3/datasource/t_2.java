package androidx.media3.datasource;

import android.net.http.UrlRequest;

/**
 * Adds one header name and value to an android.net.http request builder.
 */
public final class t_2 {
    public static void b(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }
}
