/*
 * Holds the SharedPreferences that PreferenceStore returns for a Context. They are fetched once in
 * the constructor.
 */
package app.coupon.cytero;

import android.content.Context;
import android.content.SharedPreferences;

import storage.PreferenceStore;

public final class CouponPreferences {

    public final SharedPreferences preferences;

    public CouponPreferences(Context context) {
        preferences = PreferenceStore.getPreferences(context);
    }
}
