/*
 * Shows the shop-home share dialog for a share state. It first stamps the trigger time in the
 * share cache's preferences. Then, depending on the state, it sets a shown flag or updates the
 * cached promotion list, and fills in the titles, button text, image and an id. These go as
 * arguments to ShopHomeDialogFragment, whose button and dismiss listeners share one
 * CyteRoShareManager.
 */
package app.launch

import android.os.Bundle
import app.api.WebUrlBuilder
import com.torlanix.MainActivity
import com.torlanix.data.model.cytero.CyteRoShopCyteRo
import com.torlanix.data.model.cytero.CyteRoShopCyteRoList
import com.torlanix.views.ShopHomeDialogFragment
import cytero.cache.CyteRoShareButtonListener
import cytero.cache.CyteRoShareDismissListener
import cytero.cache.CyteRoShareManager
import cytero.cache.CyteRoShareState
import cytero.cache.CyteRoShareText

class CyteRoShareDialogFunction(private val activity: MainActivity) : Function1<CyteRoShareState?, Unit> {

    override fun invoke(state: CyteRoShareState?) {
        // A null state returns before anything is written, so the trigger time stays unchanged.
        if (null == state) {
            return
        }

        val shareManager = CyteRoShareManager(activity)
        val currentTimeMillis = System.currentTimeMillis()
        val cache = shareManager.cache
        // The trigger time is written for every non-null state. That includes states the when
        // below rejects with its early return, which update the timestamp without showing a
        // dialog. commit() writes synchronously.
        val triggerEditor = cache.prefs.edit()
        triggerEditor.putLong("com.ecouponshare.last.trigger", currentTimeMillis)
        triggerEditor.commit()

        // These defaults remain wherever a branch does not set a value: empty texts, no image, and
        // a cyteroId of -1 when no detail or coupon supplies an id.
        var shareBigTitleText = ""
        var shareButtonText = ""
        var shareTitleText: CharSequence = ""
        var shareContentText = ""
        var shareImageRerouce: Int? = null
        var cyteroId: Long = -1

        when (state) {
            is CyteRoShareState.FirstDownloadV2 -> {

                // Each first-download branch sets its own shown flag before the dialog is built.
                // This branch leaves the small title empty and cyteroId at -1.
                val editor = cache.prefs.edit()
                editor.putBoolean("com.cytero.is.firstdownload.v2.dialog.showed", true)
                editor.commit()

                shareBigTitleText = activity.getString(
                    StringIds.shop_home_cytero_first_download_v2_dialog
                )
                shareContentText = activity.getString(
                    StringIds.shop_home_cytero_first_download_dialog_sub_title_v2
                )
                shareButtonText = activity.getString(
                    StringIds.shop_home_cytero_first_download_v2_dialog_login
                )
                shareImageRerouce = DrawableIds.info_gift
            }
            is CyteRoShareState.FirstDownloadCyteRo -> {

                val editor = cache.prefs.edit()
                editor.putBoolean("com.cytero.is.firstdownload.dialog.showed", true)
                editor.commit()

                val cyteRo = state.cyteRoDetail
                cyteroId = cyteRo?.id ?: cyteroId
                val downloadCount = state.downloadCount
                // A count above one picks the plural title and passes the count as its argument;
                // for example, 3 passes the string "3". A count of one or less uses the detail's
                // own title, or leaves the title empty when the detail is null.
                if (downloadCount > 1) {
                    shareBigTitleText = activity.getString(
                        StringIds.shop_home_cytero_first_download_dialog_big_title_ecoupons,
                        downloadCount.toString()
                    )
                } else if (cyteRo != null) {
                    shareBigTitleText = CyteRoShareText.buildTitle(activity, cyteRo)
                }

                shareTitleText = activity.getString(
                    StringIds.shop_home_cytero_first_download_dialog_title_v3_coupon
                )
                shareContentText = activity.getString(
                    StringIds.shop_home_cytero_first_download_dialog_sub_title_v2
                )
                shareButtonText = activity.getString(
                    StringIds.shop_home_dialog_right_btn
                )
                shareImageRerouce = DrawableIds.info_gift
            }
            is CyteRoShareState.FirstDownloadCoupon -> {

                val editor = cache.prefs.edit()
                editor.putBoolean("com.coupon.is.firstdownload.dialog.showed", true)
                editor.commit()

                shareBigTitleText = activity.getString(
                    StringIds.shop_home_cytero_first_download_dialog_big_title_coupon
                )
                shareTitleText = activity.getString(
                    StringIds.shop_home_cytero_first_download_dialog_title_v3_coupon
                )
                shareContentText = activity.getString(
                    StringIds.shop_home_cytero_first_download_dialog_sub_title_v2
                )
                shareButtonText = activity.getString(
                    StringIds.shop_home_dialog_right_btn
                )

                // The coupon's id becomes cyteroId for the button listener. A null coupon keeps
                // -1.
                val couponRef = state.coupon
                cyteroId = couponRef?.id ?: cyteroId
                shareImageRerouce = DrawableIds.info_gift
            }
            is CyteRoShareState.DrawOut -> {

                // With a null detail nothing is cached and every text keeps its default, and the
                // dialog below is shown with those defaults.
                val cyteRo = state.cyteRoDetail
                if (cyteRo != null) {
                    var shopCyteRo = cache.readCachedShopECoupons()
                    // When nothing is cached, a skeleton with one shop entry holding an empty list
                    // is built, so the new detail has a place to be added.
                    if (shopCyteRo == null) {
                        shopCyteRo = CyteRoShopCyteRoList()
                        val shopCyteRoList = ArrayList<CyteRoShopCyteRo>()
                        val shopCyteRoItem = CyteRoShopCyteRo()
                        shopCyteRoItem.CyteRoList = ArrayList()
                        shopCyteRoList.add(shopCyteRoItem)
                        shopCyteRo.ShopCyteRoList = shopCyteRoList
                    }

                    // Appends to the first shop entry only; an empty ShopCyteRoList would throw
                    // here.
                    shopCyteRo.ShopCyteRoList?.get(0)?.CyteRoList?.add(cyteRo)

                    // The updated list is saved back as JSON under the promotion key, replacing
                    // the previous cached value.
                    val editor = cache.prefs.edit()
                    editor.putString(
                        "com.ecouponshare.promotion",
                        WebUrlBuilder.gson.toJson(shopCyteRo)
                    )
                    editor.commit()

                    shareBigTitleText = CyteRoShareText.buildTitle(activity, cyteRo)
                    shareTitleText = activity.getString(
                        StringIds.shop_home_cytero_draw_out_dialog_title
                    )
                    shareContentText = activity.getString(StringIds.shop_home_cytero_draw_out_dialog_sub_title)
                    shareButtonText = activity.getString(StringIds.shop_home_dialog_right_btn_draw_out)

                    cyteroId = cyteRo.id
                    // This is the only branch that uses the reward image; the others use the gift
                    // image.
                    shareImageRerouce = DrawableIds.info_reward
                }
            }
            else -> {
                return
            }
        }

        val dialog = ShopHomeDialogFragment()
        val bundle = Bundle()
        bundle.putString("ShopHomeDialogFragment.BigTittle", shareBigTitleText)
        bundle.putCharSequence("ShopHomeDialogFragment.Tittle", shareTitleText)
        bundle.putString("ShopHomeDialogFragment.SubTittle", shareContentText)
        bundle.putString("ShopHomeDialogFragment.PositiveText", shareButtonText)
        // The image argument is added only when a branch chose one; otherwise the fragment gets no
        // IMAGE key.
        shareImageRerouce?.let { bundle.putInt("ShopHomeDialogFragment.IMAGE", it) }
        dialog.arguments = bundle

        // The listener receives the original state and the chosen id, for example -1 for the V2
        // first-download dialog.
        dialog.onBtnClickListener = CyteRoShareButtonListener(state, shareManager, cyteroId)
        dialog.onDismissListener = CyteRoShareDismissListener(shareManager)

        dialog.show(activity.supportFragmentManager, "ShopHomeDialog")
    }
}
