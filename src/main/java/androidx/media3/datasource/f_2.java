/*
 * Guava predicate that decides on each header map entry by passing it to the null-filtering
 * headers map's check.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class f_2 implements Predicate {
    public f_2() {
    }

    @Override
    public final boolean apply(Object o) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.f((Map.Entry) o);
    }
}
