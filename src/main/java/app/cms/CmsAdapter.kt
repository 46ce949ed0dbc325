package app.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cms.model.CmsIxroRixData
import app.cms.model.CmsSearchData
import app.cms.model.CmsSearchModule
import app.cms.model.CmsTextData
import app.cms.viewholder.CmsBaseViewHolder
import app.cms.viewholder.CmsIxroRixFooterViewHolder
import app.cms.viewholder.CmsSearchViewHolder
import app.cms.viewholder.CmsTextViewHolder
import app.deeplink2.DeepLinkResolver
import androidx.recyclerview.widget.RecyclerView
import app.launch.R
import app.router.generated.IxroRixListRoute
import com.torlanix.base.router.args.IxroRixListFragmentArgs
import com.torlanix.nineyirouter.Router
import defaultroute.CatalogueRoutes

/**
 * The rows of a CMS page: one holder per module, chosen by the module's data class. Module clicks
 * open their targets (a text link through the deep-link resolver, the search bar the search page,
 * the staff-board footer the staff board list).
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

    interface OnCmsIxroRixFooterClickListener {
        fun onIxroRixFooterClick(brandData: String?)
    }

    interface OnCmsSearchClickListener {
        fun onCmsSearchClick(module: CmsSearchModule, hint: String)
    }

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is CmsSearchData -> TYPE_SEARCH
        is CmsIxroRixData -> TYPE_IXRORIX_FOOTER
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SEARCH -> CmsSearchViewHolder(inflater.inflate(R.layout.cms_search_module, parent, false), searchClicks)
            TYPE_IXRORIX_FOOTER -> CmsIxroRixFooterViewHolder(inflater.inflate(R.layout.cms_ixrorix_footer_module, parent, false), footerClicks)
            else -> CmsTextViewHolder(inflater.inflate(R.layout.cms_text_module, parent, false), textLinkClicks)
        }
    }

    override fun onBindViewHolder(holder: CmsBaseViewHolder, position: Int) = holder.bind(items[position])

    private val textLinkClicks = object : OnCmsBlogTextClickListener {
        override fun onCmsTextLinkClick(data: CmsTextData, url: String) {
            DeepLinkResolver.resolve(null, url, null)?.handleUrl(context as? FragmentActivity, null, null, url)
        }
    }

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
        const val TYPE_TEXT = 0
        const val TYPE_SEARCH = 1
        const val TYPE_IXRORIX_FOOTER = 2
    }
}
