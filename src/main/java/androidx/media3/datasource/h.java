/*
 * Guava predicate over strings whose result comes entirely from a static check in HttpDataSource.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class h implements Predicate<String> {
    public h() {
    }

    @Override
    public final boolean apply(String str) {
        return HttpDataSource.a(str);
    }
}
