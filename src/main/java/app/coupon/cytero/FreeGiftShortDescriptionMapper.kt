/*
 * Reads a free-gift page's short description, or an empty string when the page, its Data or the
 * description is null.
 */
package app.coupon.cytero

import com.torlanix.data.model.promotion.FreeGiftSalePage

internal object FreeGiftShortDescriptionMapper : (FreeGiftSalePage?) -> String {
    override fun invoke(it: FreeGiftSalePage?): String {
        return it?.Data?.ShortDescription ?: ""
    }
}
