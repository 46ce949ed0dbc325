/*
 * Fills the shop home banner flipper from a ShopHomeBannerItem. It adds one view for each coupon,
 * then one for each promotion, and each view gets a click strategy that records its index within
 * the flipper. itemView.tag keeps the bannerData instance last rendered, so binding that same
 * instance again skips the rebuild. flipper and activity are lateinit and must be assigned before
 * bindItem runs. When exactly one banner results, its arrows are hidden.
 */
package app.shophome.flipper

import android.view.View
import androidx.fragment.app.FragmentActivity
import bannerclick.BannerClickStrategies.ECouponClickStrategy
import bannerclick.BannerClickStrategies.PromotionClickStrategy
import com.torlanix.layout.LayoutClickCallback
import com.torlanix.layout.LayoutViewHolders
import com.torlanix.ui.BannerFlipperShopHomeView
import com.torlanix.ui.ShopHomeBannerFlipper
import com.torlanix.ui.ShopHomeBannerFlipper.IndicatorGravity
import cytero.cache.CyteRoLabelHelper
import layoutitem.LayoutItem
import layoutitem.ShopHomeBannerItem

class ShopHomeBannerViewHolder(
    itemView: View,
    clickCallback: LayoutClickCallback
) : LayoutViewHolders.ItemViewHolder(itemView, clickCallback) {

    lateinit var flipper: ShopHomeBannerFlipper

    lateinit var activity: FragmentActivity

    override fun bindItem(item: LayoutItem, position: Int) {
        item as ShopHomeBannerItem
        // The item is stored before the skip check, so the holder always refers to the current
        // item even when nothing is redrawn.
        this.item = item
        // Destructuring takes bannerData's first component as content.
        val (content) = item.bannerData
        // The comparison is by identity (===). An equal but distinct bannerData instance still
        // triggers a full rebuild.
        if (itemView.tag === item.bannerData) {
            // 如果bannerData是相同instance代表不需要更新
            return
        }
        val coupons = content.coupons
        flipper.removeAllViews()
        // The indicator is turned off for every banner set, whatever the number of children.
        flipper.setIndicatorGravity(IndicatorGravity.None)
        // A single counter runs through both loops, so indices match child positions. For example,
        // two coupons and one promotion get 0, 1 and 2.
        var clickIndex = 0
        // A null or empty coupon list adds nothing, and promotions then start at index 0.
        if (coupons?.isNotEmpty() == true) {
            for (couponsBean in coupons) {
                val coupon = BannerFlipperShopHomeView(activity)
                CyteRoLabelHelper.setLabel(coupon, couponsBean.label)
                coupon.setTitle(couponsBean.name)
                coupon.setClickStrategy(
                    ECouponClickStrategy().apply {
                        this.context = activity
                        this.coupon = couponsBean
                        this.flipper = this@ShopHomeBannerViewHolder.flipper
                        this.index = clickIndex // 埋入flipper內views的index
                    }
                )
                flipper.addView(coupon)
                clickIndex++
            }
        }
        val promotions = content.promotions
        // Promotions are appended after all coupons, so coupons always come first in the flipper.
        if (promotions?.isNotEmpty() == true) {
            for (promotionsBean in promotions) {
                val promotion = BannerFlipperShopHomeView(activity)
                promotion.setTitle(promotionsBean.name)
                promotion.setClickStrategy(
                    PromotionClickStrategy().apply {
                        this.promotionId = promotionsBean.promotionId
                        this.context = activity
                        this.flipper = this@ShopHomeBannerViewHolder.flipper
                        this.isPromotionEngine = promotionsBean.isPromotionEngine
                        this.index = clickIndex // 埋入flipper內views的index
                    }
                )
                CyteRoLabelHelper.setLabel(promotion, promotionsBean.label)
                flipper.addView(promotion)
                clickIndex++
            }
        }
        // 只有一個廣告時隱藏左右箭頭
        if (flipper.childCount == 1) {
            // This cast holds because both loops add only BannerFlipperShopHomeView children.
            val child = flipper.getChildAt(0) as BannerFlipperShopHomeView
            child.setLeftArrowVisibility(View.GONE)
            child.setRightArrowVisibility(View.GONE)
        }

        // The tag is set only at the end of a full rebuild. Only a completed render can trigger
        // the early return later.
        itemView.tag = item.bannerData
    }
}
