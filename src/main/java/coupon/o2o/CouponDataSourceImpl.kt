/*
 * Implements CouponDataSource with the shared TorlaNixApiClient PHP API for network calls and
 * CyteRoCache preferences for the first-download flag. The shop id is read from AppConfig2 once at
 * construction and reused for every take request.
 */
package coupon.o2o

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import cytero.cache.CyteRoCache

class CouponDataSourceImpl(context: FragmentActivity) : CouponDataSource {

    private val shopId: Int

    private val context: Context = context

    init {
        shopId = AppConfig2.getShopId()
    }

    /**
     * The API's Flowable is returned as it is, with no operators added.
     */
    override fun takeCoupon2(couponId: Long): Flowable<PhpCouponTakeResponse> {
        return TorlaNixApiClient.instance.phpApi.takeCoupon(
            couponId,
            shopId
        )
    }

    override fun isFirstDownloadPicked(): Boolean {
        return CyteRoCache(context).run {
            // Returns false until markFirstDownloadPicked has written true; both methods use the
            // same key.
            prefs.getBoolean("com.coupon.is.firstdownload.picked", false)
        }
    }

    /**
     * Only ever sets the flag to true; the item is not written, and nothing here clears the flag.
     */
    override fun markFirstDownloadPicked(item: PhpCouponItem) {
        CyteRoCache(context).run {
            val edit = prefs.edit().apply {
                putBoolean("com.coupon.is.firstdownload.picked", true)
            }
            // commit writes synchronously and blocks the calling thread until the preference is
            // persisted.
            edit.commit()
        }
    }

    override fun getCouponDetail(couponId: Long): Flowable<PhpCouponList> {
        return TorlaNixApiClient.instance.phpApi.couponDetail(
            couponId
        )
    }
}
