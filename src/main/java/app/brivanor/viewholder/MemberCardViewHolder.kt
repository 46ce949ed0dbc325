/*
 * Binds MemberCardItemData into the member card. It tints the divider with the theme colour, picks
 * either the tier's card image or the bundled sidebar image, and decides whether the card can be
 * tapped. The card is clickable when any of three conditions holds: VIP link data is present;
 * barcode display is enabled with a stored, non-empty barcode and the shop supports barcodes; or
 * AppConfig.isShowVip() is true. Otherwise the click indicator is hidden and clicks are disabled.
 * Data of any other type returns without changes.
 */
package app.brivanor.viewholder

import android.view.View
import app.binding.MemberCardBinding
import app.launch.InstalmentItem
import app.view.util.ThemeManager
import barcode.BarCodeHelper
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData
import zenmetix.DeliveryItemData
import zenmetix.MemberCardItemData
import brivanor.BrivaNorBaseViewHolder

class MemberCardViewHolder(itemView: View) : BrivaNorBaseViewHolder(itemView) {

    val binding: MemberCardBinding = MemberCardBinding.bind(itemView)

    override fun bindData(data: DeliveryItemData) {
        if (data !is MemberCardItemData) return
        with(binding) {
            divider.setBackgroundColor(ThemeManager.getInstance().getThemeColor())

            // The check is `== true`, so both null and false fall back to the bundled image. A
            // null tier passes a null path to setCardImg.
            if (data.useTierCardImage == true) {
                memberCardView.setCardImg(data.tier?.MemberCardImagePath)
            } else {
                memberCardView.setCardImg(InstalmentItem.bg_sidebar_card)
            }

            /**
             * #Member Card Showing / clickable
             * vip link data exists
             * or
             * AppConfig.isShowBarCode() and saved bar code and AppConfig.shopHasBarcode()
             * or
             * AppConfig.isShowVip()
             */
            with(data.vip) {
                // The `||` chain runs left to right. The barcode lookup therefore happens only
                // when there is no VIP data.
                if (!(has_vip_benefit() || is_show_barcode() || AppConfig.isShowVip())) {
                    memberCardView.clickIndicator.visibility = View.GONE
                    memberCardView.setEnableClick(false)

                } else {
                    // `this` is the nullable vip data. When the card is clickable only because of
                    // the barcode or the AppConfig flag, vipName is null.
                    val vipName = this?.groupName
                    memberCardView.clickIndicator.visibility = View.VISIBLE
                    memberCardView.setOnMemberCardClickListener(vipName)
                    memberCardView.setEnableClick(true)
                }
            }
        }
    }

    private fun VipMemberDisplayLinkData?.has_vip_benefit() = this != null
    /**
     * The run block executes only after AppConfig.isShowBarCode() returns true. Only then is a
     * BarCodeHelper created and the stored barcode read. An empty barcode string keeps this false.
     */
    private fun is_show_barcode() = AppConfig.isShowBarCode() && run {
        val barCodeInfo = BarCodeHelper(itemView.context).getBarCode()
        barCodeInfo.length > 0 && AppConfig.shopHasBarcode()
    }
}
