/*
 * Holds the Bundle given at construction. getExtras returns that same instance, not a copy, and
 * the field stays reassignable.
 */
package bundle;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ParamBundle {

    @NonNull
    public Bundle bundle;

    public ParamBundle(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public Bundle getExtras() {
        return bundle;
    }

}
