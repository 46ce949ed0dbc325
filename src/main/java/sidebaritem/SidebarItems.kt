package sidebaritem

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.launch.StringIds
import app.pagetype.PageType
import com.torlanix.base.router.args.TelreMexFragmentArgs
import com.torlanix.category.TelreMexFragment
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment
import com.torlanix.navigationpage.R
import com.torlanix.reward.RewardPointListFragment
import service.ServiceLocator

/** The name of rows that a tap does not lead anywhere from. */
const val NON_NAVIGATION = "NonNavigation"

/** A row that opens [navigateName] with [bundle]. */
open class NavigationItem(title: String?, navigateName: String?, bundle: Bundle?) : PromotionTreeNode(title, navigateName, bundle) {
    constructor(@StringRes titleRes: Int, navigateName: String?, bundle: Bundle?) :
        this(string(titleRes), navigateName, bundle)
}

/** The title of a section of rows. */
class SectionTitleItem(title: String?) : PromotionTreeNode(title, NON_NAVIGATION) {
    constructor(@StringRes titleRes: Int) : this(string(titleRes))
}

/** The first row: the menu's own heading. */
class SidebarHeaderItem : PromotionTreeNode(string(R.string.sidebar_header_title), NON_NAVIGATION)

/** The title of the category section. */
class CategoryHeaderItem : PromotionTreeNode(string(R.string.sidebar_section_category), NON_NAVIGATION)

/** The line shown in place of an empty section. */
class EmptyMessageItem(@StringRes messageRes: Int) : PromotionTreeNode(string(messageRes), NON_NAVIGATION)

/** A shop category: opens its products; its sub-categories expand below it. [status] is its promotion status. */
class CategoryNode(@JvmField val category: Category) : PromotionTreeNode(
    category.name, TelreMexFragment::class.java.name, TelreMexFragmentArgs(category.categoryId).toBundle(),
) {
    @JvmField var status: String? = null

    @JvmField val children: ArrayList<PromotionTreeNode> =
        ArrayList(category.childList.orEmpty().map { CategoryNode(it) })

    override var nextList: MutableList<PromotionTreeNode>? = children
}

/** A row expanded from [node], one level down, drawn on [backgroundColor]. */
open class ChildItem(node: PromotionTreeNode, @ColorInt val backgroundColor: Int) :
    PromotionTreeNode(node.sideBarTitle, node.navigateName, node.bundle) {
    constructor(node: PromotionTreeNode) : this(node, Color.WHITE)

    init {
        badge = node.badge
        nextList = node.nextList
        level = 1
    }
}

/** A row two levels down. */
class SecondaryChildItem(node: PromotionTreeNode) : ChildItem(node, Color.TRANSPARENT) {
    init {
        level = 2
    }
}

/** A row three levels down. */
class TertiaryChildItem(node: PromotionTreeNode) : ChildItem(node, Color.TRANSPARENT) {
    init {
        level = 3
    }
}

/** Shares a link to the app. */
class AboutItem(bundle: Bundle) : NavigationItem(R.string.sidebar_item_share_app, "ShareDialog", bundle)

/** Shows the member's barcode for use in the shop's stores. */
class StoreServiceItem(bundle: Bundle) : NavigationItem(R.string.sidebar_item_member_barcode, "BarcodeDialog", bundle)

/** Shows the member's e-invoice carrier. */
class StoreExtraItem(bundle: Bundle) : NavigationItem(R.string.e_invoice_carrier_title, "EInvoiceCarrierDialog", bundle)

/** Opens the info module list of [pageType] (articles, albums or videos). */
class InfoModuleItem(pageType: PageType) : NavigationItem(
    when (pageType) {
        PageType.Album -> R.string.sidebar_item_album
        PageType.Video -> R.string.sidebar_item_video
        else -> R.string.sidebar_item_article
    },
    ServiceLocator.infoModuleProvider.value.infoModuleName(),
    Bundle().apply { putString(InfoModuleListFragment.ARG_TYPE, pageType.name) },
)

/** Opens the shop's fan page. */
class FanPageItem(navigateName: String, bundle: Bundle) : NavigationItem(R.string.sidebar_item_fanpage, navigateName, bundle)

/** Adds the shop's LINE account as a friend. */
class OnlineCrmItem : NavigationItem(R.string.sidebar_item_add_line, "sidebaraddLine", Bundle())

/** Opens the language switch. */
class SwitchLangItem(navigateName: String) : NavigationItem(R.string.sidebar_item_switch_lang, navigateName, Bundle())

/** Opens the currency switch. */
class SwitchCurrencyItem(navigateName: String) : NavigationItem(R.string.sidebar_item_switch_currency, navigateName, Bundle())

/** Opens the reward points. */
class RewardNode(bundle: Bundle) : NavigationItem(StringIds.sidebar_item_rewardpoint, RewardPointListFragment::class.java.name, bundle)

/** Opens the shop's e-coupons. */
class ECouponNode(bundle: Bundle) : NavigationItem(R.string.sidebar_item_ecoupon, ServiceLocator.getCouponProvider().couponListName(), bundle)

/** A link the shop set up in its CMS sidebar; its second-level links expand below it. */
class CustomLinkItem(link: CmsSidebarInfo.CustomLink) : PromotionTreeNode(
    link.title.text, "CustomSidebar", Bundle().apply { putString("com.torlanix.cms.customlinkurl", link.url.orEmpty()) },
) {
    init {
        nextList = link.customSideBarSecondLevel?.mapTo(ArrayList()) { CustomLinkItem(it) }
    }
}

private fun string(@StringRes id: Int): String = resources.ResourceProvider.instance.getString(id)
