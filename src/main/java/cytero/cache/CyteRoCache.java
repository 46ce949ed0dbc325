/*
 * Reads and writes coupon state in the SharedPreferences obtained from PreferenceStore. It stores
 * a flag marking the first download as picked and caches a shop coupon list as JSON, which it
 * parses with WebUrlBuilder's Gson. A static helper also indexes coupon ids from such a list.
 */
package cytero.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.WebUrlBuilder;

import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.data.model.cytero.CyteRoShopCyteRo;
import com.torlanix.data.model.cytero.CyteRoShopCyteRoList;

import java.util.HashMap;

import storage.PreferenceStore;

public final class CyteRoCache {

    public SharedPreferences prefs;


    public CyteRoCache(Context context) {
        prefs = PreferenceStore.getPreferences(context);
    }


    /**
     * Keys each non-null coupon by String.valueOf of its id, so id 42 maps "42" to 42. Repeated
     * ids keep one entry, while a null shop list, shop entry or inner list throws
     * NullPointerException.
     */
    public static HashMap buildIdMap(CyteRoShopCyteRoList list) {
        HashMap hashMap = new HashMap();

        for (CyteRoShopCyteRo shopCyteRo : list.ShopCyteRoList) {
            for (CyteRoDetail coupon : shopCyteRo.CyteRoList) {
                if (coupon == null) {
                    continue;
                }
                hashMap.put(String.valueOf(coupon.getId()), coupon.getId());
            }
        }

        return hashMap;

    }

    public final void markFirstDownloadPicked() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("com.cytero.is.firstdownload.picked", true);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();

    }

    public final CyteRoShopCyteRoList readCachedShopECoupons() {
        SharedPreferences prefs = this.prefs;

        // Returns null when the key was never written. Otherwise it parses the stored JSON into a
        // CyteRoShopCyteRoList.
        return prefs.contains("com.ecouponshare.promotion")
                ? WebUrlBuilder.gson.fromJson(prefs.getString("com.ecouponshare.promotion", ""),
                CyteRoShopCyteRoList.class)
                : null;
    }

    /**
     * This constructor leaves prefs null, so both instance methods throw NullPointerException
     * until prefs is assigned.
     */
    public CyteRoCache() {
    }
}
