/*
 * Mutable holder for one Bundle; callers must assign the field before use.
 */
package bundle;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ExtraBundle {
    @NonNull
    public Bundle bundle;
}
