/*
 * RecyclerView view holders for the category list, each typed by the kind of data it shows. Every
 * holder finds its child views once, at construction, with requireViewById, so a layout missing
 * one of those ids fails as soon as the holder is created. The banner holder wires its own click
 * listener at creation and passes itself to it, so the listener reads whatever bannerSource holds
 * when the click happens. The product card holders keep the owners needed for view models and
 * lifecycle, plus a productData slot that binding code fills.
 */
package app.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.launch.ResourceIds
import app.promotion.SectionConfig
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.productcard.view.ProductCardGridView
import com.torlanix.utils.ClickUtils
import salepage.SalePageCount
import productcard.ProductCardEntity

/**
 * T names the data type a subclass displays; the base class itself holds no data.
 */
abstract class CategoryViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    class CopyRightViewHolder(itemView: View) : CategoryViewHolder<Any>(itemView) {

        val copyRightView: TextView = itemView.requireViewById(ResourceIds.copy_right)
    }

    class RecommendTitleViewHolder(itemView: View) : CategoryViewHolder<Any>(itemView) {
        val recommendTitleView: TextView = itemView.requireViewById(ResourceIds.recommend_b_title)
    }

    class BannerViewHolder(itemView: View) : CategoryViewHolder<LayoutTemplateData>(itemView) {
        val bannerImage: ImageView = itemView.requireViewById(ResourceIds.pic)
        /**
         * Stays null until bound; while null, a click on the banner is ignored by
         * MultiActionClickListener.
         */
        var bannerSource: LayoutTemplateItem? = null

        init {
            // Sets a shared flag on ClickUtils every time a banner holder is built.
            ClickUtils.clickEnabled = true
            // The holder itself is passed, not its data, so the listener sees a bannerSource that
            // is assigned after construction.
            itemView.setOnClickListener(
                MultiActionClickListener(
                    CLICK_TYPE_BANNER,
                    this,
                    itemView
                )
            )
        }
    }

    class SalePageCountViewHolder(itemView: View) : CategoryViewHolder<SalePageCount>(itemView) {
        val countView: TextView = itemView.requireViewById(ResourceIds.salepage_list_count_title)
    }

    class SpacerViewHolder(itemView: View) : CategoryViewHolder<Any>(itemView)

    class ProductCardViewHolder(
        itemView: ConstraintLayout,
        val viewModelOwner: ViewModelStoreOwner,
        val lifecycleOwner: LifecycleOwner
    ) : CategoryViewHolder<ProductCardEntity>(itemView) {
        /**
         * Null until the adapter binds a product to this row.
         */
        var productData: ProductCardEntity? = null
    }

    class ProductCardGridViewHolder(
        itemView: ProductCardGridView,
        val viewModelOwner: ViewModelStoreOwner,
        val lifecycleOwner: LifecycleOwner
    ) : CategoryViewHolder<ProductCardEntity>(itemView) {
        var productData: ProductCardEntity? = null
    }

    class ComposeViewHolder(itemViewA: View) : CategoryViewHolder<SectionConfig>(itemViewA) {
        /**
         * The item view is exposed unchanged so Compose content can be placed into it.
         */
        val contentView: View = itemViewA
    }
}
