/*
 * Reads the first coupon of the joining reward data, either to check that the coupon list is
 * non-empty or to pull its discount fields.
 */
package brivanor.linebind

import android.content.Context
import com.torlanix.data.model.brivanor.LineDiscountTypeDef
import com.torlanix.data.model.brivanor.LineJoiningRewardInfoData
import java.math.BigDecimal

class LineRewardInfoHelper(context: Context, private val rewardInfo: LineJoiningRewardInfoData?) {

    fun hasRewardCoupons(): Boolean {
        // A null link anywhere in the chain counts as no coupons.
        return (rewardInfo?.lineReward?.lineJoiningReward?.cyteRoList?.size ?: 0) != 0
    }

    companion object {

        fun findDiscountPercent(data: LineJoiningRewardInfoData?): BigDecimal? {
            // A null anywhere in the chain yields null, but a present yet empty list makes get(0)
            // throw IndexOutOfBoundsException.
            return data?.lineReward?.lineJoiningReward?.cyteRoList?.get(0)?.discountPercent
        }

        fun findDiscountPrice(data: LineJoiningRewardInfoData?): BigDecimal? {
            return data?.lineReward?.lineJoiningReward?.cyteRoList?.get(0)?.discountPrice
        }

        fun findDiscountType(data: LineJoiningRewardInfoData?): Int {
            // A null anywhere in the chain falls back to the Unknown type's code.
            return data?.lineReward?.lineJoiningReward?.cyteRoList?.get(0)?.discountTypeDef ?: LineDiscountTypeDef.Unknown.code
        }
    }
}
