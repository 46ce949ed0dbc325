/*
 * Declares coupon data operations: taking a coupon and fetching its detail as RxJava Flowables,
 * plus reading and setting a flag for whether the first download coupon was picked.
 */
package coupon.o2o

import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import io.reactivex.Flowable

interface CouponDataSource {

    fun takeCoupon2(couponId: Long): Flowable<PhpCouponTakeResponse>

    fun isFirstDownloadPicked(): Boolean

    fun markFirstDownloadPicked(item: PhpCouponItem)

    fun getCouponDetail(couponId: Long): Flowable<PhpCouponList>
}
