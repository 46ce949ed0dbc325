package bundle;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Wraps a bundle so that holders always see one that is not null.
 */
public final class BundleWrapper {
    @NonNull
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        // Falls back to an empty bundle when none is given
        if (bundle == null) {
            this.bundle = new Bundle();
        } else {
            this.bundle = bundle;
        }
    }

    /**
     * Holds a bundle that is newly created for each instance.
     */
    public static final class FreshBundleHolder {
        @NonNull
        public final Bundle bundle = new Bundle();
    }
}
