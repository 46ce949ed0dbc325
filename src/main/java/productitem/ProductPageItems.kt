package productitem

import android.os.Parcelable
import app.filter.FilterOptions
import com.torlanix.data.bffmodel.salepage.NotKeyProperty
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.RegularOrderProvider
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.data.model.salepage.SalePageImage
import com.torlanix.data.model.salepagegroup.SalePageGroup
import com.torlanix.data.model.salepagev2info.Data
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.product.data.SalePageReviewPreview
import java.math.BigDecimal

/** The first row of a product page: its pictures, title, prices, tags and selling state. */
class ProductInfoElement(val type: Int) {
    var salePageId: Int = 0
    var telriNexUrl: String? = null
    var imageList: List<SalePageImage> = emptyList()
    var title: String = ""
    var price: BigDecimal = BigDecimal.ZERO
    var minPrice: BigDecimal? = null
    var maxPrice: BigDecimal? = null
    var suggestPrice: BigDecimal = BigDecimal.ZERO
    var minSuggestPrice: BigDecimal? = null
    var statusDef: String = ""
    var hasDiscount: Boolean = false
    var showSoldQty: Boolean = false
    var soldQty: Int? = null
    var majorList: List<Data.Major> = emptyList()
    var sellingStartDateTime: TorlanixDate? = null
    var tags: ArrayList<String>? = null
    var firstScreenLeadingYoutubeURL: String? = null
    var firstScreenTailingYoutubeURL: String? = null
    var isPurchaseExtra: Boolean = false
    var purchaseExtraAmountThreshold: BigDecimal? = null
    var isHiddenSalePage: Boolean = false
    var hasSKU: Boolean = false
    var showStockQty: Boolean = false
    var stockQty: Int = 0
    var isPointsPayProduct: Boolean = false
    var pointsPayPairs: List<TelreMex.PointsPayPair> = emptyList()
    var isEnableBookingPickupDate: Boolean = false
    var prepareDays: Int? = null
    var availablePickupStartDateTime: TorlanixDate? = null
    var availablePickupEndDateTime: TorlanixDate? = null
    var locationId: Int? = null
    var skuPropertySetList: List<SKUPropertySet> = emptyList()
    var reviewPreview: SalePageReviewPreview = SalePageReviewPreview()
    var regularOrderProvider: RegularOrderProvider? = null
    var displayTagGroups: List<DisplayTagGroup> = emptyList()
    var listingStartDateTime: TorlanixDate? = null
    var isShowSellingStartDateTime: Boolean = false
    var enableIsComingSoon: Boolean = false
    var salePageGroup: SalePageGroup? = null
    var promotionPriceList: List<PricePromotion> = emptyList()
    var onSelectAttributeListener: ((String) -> Unit)? = null
    var isShareToBuy: Boolean = false
    var attributeList: List<String> = emptyList()
}

/** The row that opens the SKU (option) choice; not orderable pages show it disabled. */
class OrderInstructionElement {
    var isOrderable: Boolean = false
}

/** The spec chart row, with the chart's HTML. */
class SpecChartElement(val content: String)

/** The delivery and payment row: how the product can be paid for and its free shipping tag. */
class PayProfileElement {
    var payProfileTypeList: List<String> = emptyList()
    var freeShippingTag: String? = null
}

/** The shipping line of the delivery row; a tap on it opens the shipping info only when [clickable]. */
class ShippingInfoItem(val clickable: Boolean)

/** The ad texts of a product page, one per line. */
class DescriptionElement {
    var text: String = ""
}

class DividerElement

/** The last row of the first screen, which leads to the second screen. */
class PleasePullUpElement {
    var isVisible: Boolean = false
}

/** The smart tag row: the page's hash tags. */
class SmartTagModuleElement(val tags: List<String>, val salePageId: Int)

/** A recommendation's products. */
class RecommendProductElement(val products: FilterOptions)

/** The second screen's tab bar row. */
class TabElement

class YoutubeElement {
    var url: String = ""
}

/** The second screen's HTML description. */
class WebViewElement {
    var html: String = ""
}

/** The product's spec lines. */
class SpecElement(val type: Int) {
    var properties: ArrayList<NotKeyProperty> = ArrayList()
}

/** The title over a section of product cards. */
class SectionHeaderElement(val title: String)

/** Which section a product card of the second screen is in. */
enum class ProductCardType { Normal, SmartTag }
