package app.cms

import analytics.AnalyticsTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cms.model.CmsBlogData
import app.cms.model.CmsIxroRixData
import app.cms.viewholder.CmsBlogViewHolder
import app.cms.model.CmsSearchData
import app.cms.model.CmsSearchModule
import app.cms.model.CmsTextData
import app.cms.viewholder.CateringReservationViewHolder
import app.cms.viewholder.CmsBaseViewHolder
import app.cms.viewholder.CmsIxroRixFooterViewHolder
import app.cms.viewholder.CmsSearchViewHolder
import app.cms.viewholder.CmsTextViewHolder
import app.cms.viewholder.IxroRixViewHolder
import app.cms.viewholder.MemberCardViewHolder
import cms.CmsType
import cmsdata.CateringReservationItemData
import cmsdata.MemberCardItemData
import cmsdata.StaffBoardItemData
import androidx.recyclerview.widget.RecyclerView
import app.launch.R
import app.router.generated.IxroRixListRoute
import com.torlanix.base.router.args.IxroRixListFragmentArgs
import com.torlanix.nineyirouter.Router
import defaultroute.CatalogueRoutes
import linkopener.LinkOpener
import navigation.ProductCardNavigator
import productcard.ProductCardEntity

/**
 * The rows of a CMS page: one holder per module, chosen by the module's data class. Module clicks
 * open their targets (a text or article link through LinkOpener, the search bar the search page,
 * a staff-board card its work's detail, the staff-board footer the staff board list).
 */
class CmsAdapter(
    val context: Context,
    val pageTitle: String?,
    val pageCode: String?,
    val sourceCode: String?,
) : RecyclerView.Adapter<CmsBaseViewHolder>() {

    interface OnCmsBlogTextClickListener {
        fun onCmsTextLinkClick(data: CmsTextData, url: String)
    }

    interface OnCmsBlogClickListener {
        fun onCmsBlogClick(data: CmsBlogData)
        fun onCmsBlogContentClick(data: CmsBlogData)
        fun onCmsBlogLinkClick(data: CmsBlogData)
        fun onCmsBlogImageClick(data: CmsBlogData)
    }

    interface OnCmsBlogImageClickListener {
        fun onCmsYoutubeImgClick(videoUrl: String?)
    }

    interface OnCmsIxroRixFooterClickListener {
        fun onIxroRixFooterClick(brandData: String?)
    }

    /** Handles a tapped staff-board card (see MultiClickListener). */
    interface OnCmsIxroRixClickListener

    /** Tracks a tapped staff-board card and opens its work, on [adapter]'s page. */
    class IxroRixClickListener(val adapter: CmsAdapter) : OnCmsIxroRixClickListener

    /** Handles a tapped catering reservation order (see CateringReservationViewHolder). */
    interface OnCmsCateringReservationOrdersClickListener

    /** Tracks a tapped catering reservation order and shows it, on [adapter]'s page. */
    class CateringOrderClickListener(val adapter: CmsAdapter) : OnCmsCateringReservationOrdersClickListener

    /** Handles a tapped product card of a product module (see ClickDispatcher). */
    interface OnCmsProductClickListener

    /** Opens a tapped product card's sale page, tracked as a click on [adapter]'s page. */
    class ProductClickListener(val adapter: CmsAdapter) : OnCmsProductClickListener {
        /** Sends the click ([label], the card's [position] in its module) and opens [productCard]'s sale page. */
        fun openSalePage(productCard: ProductCardEntity, label: String, position: Int) {
            AnalyticsTracker.instance().trackClick(label, productCard.title, position, adapter.pageTitle, adapter.pageCode, adapter.sourceCode)
            adapter.openSalePage(productCard)
        }
    }

    interface OnCmsSearchClickListener {
        fun onCmsSearchClick(module: CmsSearchModule, hint: String)
    }

    /** The shop home's page has no code; a custom page is found by its own. */
    val cmsType = if (pageCode == null) CmsType.MainPage else CmsType.CustomPage

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is CmsSearchData -> TYPE_SEARCH
        is CmsIxroRixData -> TYPE_IXRORIX_FOOTER
        is CmsBlogData -> TYPE_BLOG
        is StaffBoardItemData -> TYPE_IXRORIX
        is MemberCardItemData -> TYPE_MEMBER_CARD
        is CateringReservationItemData -> TYPE_CATERING_RESERVATION
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SEARCH -> CmsSearchViewHolder(inflater.inflate(R.layout.cms_search_module, parent, false), searchClicks)
            TYPE_BLOG -> CmsBlogViewHolder(inflater.inflate(R.layout.cms_blog_module, parent, false), blogClicks, blogClicks)
            TYPE_IXRORIX -> IxroRixViewHolder(inflater.inflate(R.layout.cms_ixrorix_module, parent, false), IxroRixClickListener(this))
            TYPE_MEMBER_CARD -> MemberCardViewHolder(inflater.inflate(R.layout.cms_member_card_module, parent, false))
            TYPE_CATERING_RESERVATION -> CateringReservationViewHolder(inflater.inflate(R.layout.cms_catering_reservation_module, parent, false)).also {
                it.cmsType = cmsType
                it.cateringClickListener = CateringOrderClickListener(this)
            }
            TYPE_IXRORIX_FOOTER -> CmsIxroRixFooterViewHolder(inflater.inflate(R.layout.cms_ixrorix_footer_module, parent, false), footerClicks)
            else -> CmsTextViewHolder(inflater.inflate(R.layout.cms_text_module, parent, false), textLinkClicks)
        }
    }

    override fun onBindViewHolder(holder: CmsBaseViewHolder, position: Int) = holder.bind(items[position])

    private val textLinkClicks = object : OnCmsBlogTextClickListener {
        override fun onCmsTextLinkClick(data: CmsTextData, url: String) = openLink(url)
    }

    /** Each part of an article opens the article's link; a video opens the video. */
    private val blogClicks = object : OnCmsBlogClickListener, OnCmsBlogImageClickListener {
        override fun onCmsBlogClick(data: CmsBlogData) = onCmsBlogLinkClick(data)
        override fun onCmsBlogContentClick(data: CmsBlogData) = onCmsBlogLinkClick(data)
        override fun onCmsBlogImageClick(data: CmsBlogData) = onCmsBlogLinkClick(data)
        override fun onCmsBlogLinkClick(data: CmsBlogData) {
            data.blogItem.linkUrl?.let(::openLink)
        }
        override fun onCmsYoutubeImgClick(videoUrl: String?) {
            videoUrl?.let(::openLink)
        }
    }

    private fun openLink(url: String) = LinkOpener.open(url, context)

    fun openSalePage(data: ProductCardEntity) = ProductCardNavigator.navigateToSalePage(data.salePageId, false).open(context, null)

    private val footerClicks = object : OnCmsIxroRixFooterClickListener {
        override fun onIxroRixFooterClick(brandData: String?) {
            Router.build(IxroRixListRoute.key, IxroRixListFragmentArgs(brandData).toBundle()).navigate(context, null)
        }
    }

    private val searchClicks = object : OnCmsSearchClickListener {
        override fun onCmsSearchClick(module: CmsSearchModule, hint: String) {
            Router.build(CatalogueRoutes.searchPage).navigate(context, null)
        }
    }

    companion object {
        /** Records the tapped [productCard] as a product clicked on [adapter]'s page. */
        fun recordProductClick(adapter: CmsAdapter, productCard: ProductCardEntity) =
            AnalyticsTracker.instance().trackProductClick(productCard.salePageId, productCard.title, productCard.price, adapter.pageTitle, adapter.pageCode)

        const val TYPE_TEXT = 0
        const val TYPE_SEARCH = 1
        const val TYPE_IXRORIX_FOOTER = 2
        const val TYPE_BLOG = 3
        const val TYPE_IXRORIX = 4
        const val TYPE_MEMBER_CARD = 5
        const val TYPE_CATERING_RESERVATION = 6
    }
}
