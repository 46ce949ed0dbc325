/*
 * Shows one promotion sale page as a card. The layout is inflated in init, and its child views are
 * bound by id through viewLazy. setData drives the whole card from a SalePageItem: sold-out mask
 * and add-button state, selection highlight, rank badge, coming-soon label, restricted-image blur,
 * title and price. Each of these branches sets visibility both ways, so setData can be called
 * again on the same view for another page. One click listener is shared by the image and the whole
 * card.
 */
package app.ui.promote

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cl.LabelPosition
import cl.LabelStyle
import cardmodel.ProductCardImageData
import cl.ProductCardImageInfo
import cl.ProductCardLabel
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.displaytag.DisplayTagUtils
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.product.ProductConfig
import com.torlanix.product.ui.ProductPriceView
import com.torlanix.productcard.view.component.image.ProductCardImageView
import com.torlanix.utils.SalePageTimeInfo
import com.torlanix.utils.formatSellingTime
import com.torlanix.utils.isComingSoon
import checkout.model.SalePageItem
import cardimage.ProductCardImageUiModel
import appcore.AppCore as AppDependencies
import app.view.util.DensityUtils
import app.view.util.SoldOutTextUtils
import app.view.util.StringChecks
import app.view.util.ThemeColorType
import app.view.util.ThemeManager
import app.launch.RankIconResIds
import app.launch.ResourceIds
import viewtint.TintHelper as ShapeBackgroundUtils
import res.ColorRes
import app.promotion.resources.IdResources
import app.promotion.resources.LayoutResources
import app.util.viewLazy

class PromoteSalePageView(context: Context) : RelativeLayout(context, null, 0) {
    private val mPromoteRank: ImageView by viewLazy(IdResources.promote_rank, this)
    private val mPromoteSelectedItem: ImageView by viewLazy(IdResources.promote_select_item, this)
    private val mPromoteMask: View by viewLazy(IdResources.promote_sold_out_mask, this)
    private val mPromoteSalePageAddWording: TextView by viewLazy(IdResources.promote_salepage_add_wording, this)
    private val mPromoteCheck: View by viewLazy(IdResources.promote_check_confirm, this)
    private val mPromoteProductImg: ProductCardImageView by viewLazy(IdResources.promote_salepage_img, this)
    private val mPromoteProductTitle: TextView by viewLazy(IdResources.promote_salepage_title, this)
    private val mPriceView: ProductPriceView by viewLazy(IdResources.promote_salepage_price, this)
    private val mMaskView: View by viewLazy(IdResources.promote_sold_out_mask_view, this)
    private val mMaskTextView: TextView by viewLazy(IdResources.promote_sold_out_mask, this)

    /**
     * Holds the rank icon drawables from a typed array resource; a rank of n uses entry n - 1.
     */
    private val rankIcons: TypedArray

    init {
        // Passing true attaches the inflated children directly inside this RelativeLayout, which
        // the id lookups rely on.
        LayoutInflater.from(context).inflate(LayoutResources.promote_salepage_layout_v2, this, true)
        rankIcons = resources.obtainTypedArray(RankIconResIds.rank_icons)
        rankIcons.length()
    }

    /**
     * Clicks go only to the add wording, and Android fires them only while that view is enabled.
     */
    fun setAddItemClickListener(listener: () -> Unit) {
        mPromoteSalePageAddWording.setOnClickListener { listener() }
    }

    fun setData(wrapper: SalePageItem) {
        val salePage = wrapper.salePage.also {
            if (it.isSoldOut) {
                mPromoteMask.visibility = View.VISIBLE
                mMaskView.visibility = View.VISIBLE
                // The mask text is chosen from the page's soldOutActionType, mapped to a
                // back-in-stock status.
                SoldOutTextUtils.setSoldOutText(mMaskTextView, BackInStockStatus.findByValue(it.soldOutActionType))

                // For a back-in-stock alert the add wording stays enabled and themed. Any other
                // sold-out action disables it and gives it grey text and an outlined background
                // with a 1dp stroke and 5dp corners.
                if (it.soldOutActionType.equals(BackInStockStatus.BACK_IN_STOCK_ALERT.value, ignoreCase = true)) {
                    mPromoteSalePageAddWording.isEnabled = true
                    ThemeManager.getInstance().applyThemeColor(mPromoteSalePageAddWording)
                } else {
                    mPromoteSalePageAddWording.isEnabled = false
                    mPromoteSalePageAddWording.setTextColor(Color.parseColor("#dddddd"))
                    val gd = GradientDrawable()
                    gd.setStroke(DensityUtils.dpToPx(1f, resources.displayMetrics),
                            ThemeManager.getInstance().getThemeColor(Color.parseColor("#dddddd"), ColorRes.cms_color_black_865, ThemeColorType.regularColor.name))
                    gd.cornerRadius = DensityUtils.dpToPx(5f, resources.displayMetrics).toFloat()
                    mPromoteSalePageAddWording.background = gd
                }
            } else {
                // In-stock pages hide both masks and re-enable the themed add wording, which
                // undoes any sold-out state left by an earlier page.
                mPromoteMask.visibility = View.GONE
                mMaskView.visibility = View.GONE
                mPromoteSalePageAddWording.isEnabled = true
                ThemeManager.getInstance().applyThemeColor(mPromoteSalePageAddWording)
            }
        }

        if (wrapper.isSelected) {
            // The themed regular red is the default; a non-empty, valid wrapper color replaces it,
            // e.g. "#FF0000" gives pure red.
            var themeColor: Int = ThemeManager.getInstance().toThemeColor(resources.getColor(ColorRes.cms_color_regularRed, null))
            if (wrapper.color.isNotEmpty() && StringChecks.isValidColor(wrapper.color)) {
                themeColor = Color.parseColor(wrapper.color)
            }
            // The check background and the tint of the selected icon share one colour, so both
            // match.
            mPromoteCheck.setBackgroundColor(themeColor)
            mPromoteSelectedItem.imageTintList = ColorStateList.valueOf(themeColor)

            mPromoteCheck.visibility = View.VISIBLE
            mPromoteSelectedItem.visibility = View.VISIBLE
        } else {
            mPromoteCheck.visibility = View.GONE
            mPromoteSelectedItem.visibility = View.GONE
        }

        salePage.rank.let { rank ->
            if (rank in 1..rankIcons.length()) {
                mPromoteRank.visibility = View.VISIBLE
                mPromoteRank.setImageDrawable(rankIcons.getDrawable(rank - 1))
                ShapeBackgroundUtils.setTintedBackground(mPromoteRank, ResourceIds.bg_common_rank,
                        AppDependencies.getInstance().contextProvider.getContext().getColor(ColorRes.icon_sidebar_all_selected))
            } else {
                mPromoteRank.visibility = View.GONE
            }
        }

        val cardLabel = salePage.run {
            // The time info decides whether the page is coming soon. If it is, the selling start
            // time is formatted twice, with true for the main label text and false for the
            // sub-label, into a disabled belt label at the bottom. Otherwise there is no label.
            val timeInfo = SalePageTimeInfo(sellingStartDateTime.timeLong, listingStartDateTime.timeLong, isShowSellingStartDateTime, enableIsComingSoon)
            if (timeInfo.isComingSoon(context)) {
                val sellingTime = formatSellingTime(context, sellingStartDateTime.timeLong, isShowSellingStartDateTime, true)
                val subLabelText = formatSellingTime(context, sellingStartDateTime.timeLong, isShowSellingStartDateTime, false)
                ProductCardLabel(
                        position = LabelPosition.BOTTOM,
                        enable = false,
                        style = LabelStyle.Belt,
                        labelText = sellingTime,
                        subLabelText = subLabelText
                )
            } else {
                null
            }
        }

        val cardImageInfo = salePage.run {
            // A restricted page is blurred and marked as a spoiler unless the restriction config
            // value is exactly true, so a null config value still blurs it.
            ProductCardImageData(
                    imageInfoList = listOf(ProductCardImageInfo(
                            imageSrc = salePageImageUrl,
                            badgeList = listOf(DisplayTagUtils.getProductBadgeImageUrl(displayTags ?: emptyList())),
                            spoiler = isRestricted && ProductConfig.restrictionEnabled.value != true
                    )),
                    blur = isRestricted && ProductConfig.restrictionEnabled.value != true,
                    label = cardLabel
            )
        }

        mPromoteProductImg.setupData(ProductCardImageUiModel(cardImageInfo))

        mPromoteProductTitle.text = salePage.title

        // Point-pay prices come from the sale page itself; every other type shows the wrapper's
        // promotion price with its promotion label.
        if (salePage.priceDisplayType == PriceDisplayType.PointPay) {
            mPriceView.updatePrice(salePage.price, salePage.suggestPrice, salePage.pairsPrice, salePage.pairsPoints)
        } else {
            mPriceView.updatePrice(wrapper.promotionPrice.price, wrapper.promotionPrice.suggestPrice, promotionLabel = wrapper.promotionPrice.promotionLabel)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Setting the listener on both the image view and this layout lets a tap on the image
        // reach the same listener as a tap anywhere else on the card.
        mPromoteProductImg.setOnClickListener(l)
        super.setOnClickListener(l)
    }
}
