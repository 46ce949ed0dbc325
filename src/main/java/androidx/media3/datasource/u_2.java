package androidx.media3.datasource;

import android.net.http.UrlRequest;

/**
 * Adds a Range header carrying the given value to a request builder.
 */
public final class u_2 {
    public static void b(UrlRequest.Builder builder, String str) {
        builder.addHeader("Range", str);
    }
}
