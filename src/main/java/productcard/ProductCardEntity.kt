/*
 * Gathers product data from several differently shaped sources into one immutable product card
 * value that list and card views can read the same way. The data class holds the card's fields,
 * and most of them have defaults. A secondary constructor, a companion function and the Factory
 * object each map one source type onto it. Each mapper fills only the fields its source has and
 * leaves the rest at their defaults. Missing text, prices and lists become empty strings, zero and
 * empty lists, so a card never holds null for them.
 */
package productcard

import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.data.model.salepagegroup.SalePageGroup
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.product.data.AddOnsProduct
import datetime.TimeInstant
import productdata.ProductCardData
import salepage.SalePageItem
import salepageinfo.SalePageInfo
import app.util.TextUtils2
import java.math.BigDecimal

/**
 * A product card value with only a few required fields: id, title, both picture fields, price,
 * suggested price, and the sold-out and coming-soon flags. Every other field has a default, so a
 * mapper names only what its source supplies. Unset date fields default to TimeInstant(0L), and a
 * mapper that wants another fallback must pass it. productCartQtyWrapper is the only var, so it
 * can be replaced on an existing card, while the other fields change only through copy. Because
 * this is a data class, equals and hashCode also compare that var, so replacing it changes whether
 * two cards are equal.
 */
data class ProductCardEntity(
    val salePageId: Int,
    val title: String,
    val multiplePicUrls: List<String>,
    val singlePicUrl: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val priceDisplayType: PriceDisplayType = PriceDisplayType.Price,
    val pairsPrice: BigDecimal = BigDecimal.ZERO,
    val pairsPoint: Int = 0,

    val displayTags: List<DisplayTagGroup> = emptyList(),
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val sellingStartDateTime: TimeInstant = TimeInstant(0L),

    val isSoldCountVisible: Boolean = false,
    val soldCount: Int = 0,

    val skuId: Int? = null,
    val skuTitle: String = "",
    val skuText: String = "",

    val brandName: String = "",
    val salePageCode: String = "",

    val statusDef: SalePageKindDef = SalePageKindDef.Normal,
    val soldOutActionType: BackInStockStatus = BackInStockStatus.OUT_OF_STOCK,
    val sellingQty: Int = 0,

    var productCartQtyWrapper: GalleryBinding = GalleryBinding(0),

    val salePageGroup: SalePageGroup? = null,
    val pricePromotion: List<PricePromotion> = emptyList(),

    val isRestricted: Boolean = false,

    val listingStartDateTime: TimeInstant = TimeInstant(0L),

    val isShowSellingStartDateTime: Boolean = false,

    // 即將上市
    val enableIsComingSoon: Boolean = false,

    val sellingEndDateTime: TimeInstant = TimeInstant(0L),
    val isHiddenPrice: Boolean = false,
) {
    /**
     * A card for a CMS product list, in the names that list builds it with: the name stands for the
     * sale page code, the good price and point exchange price for the pairs price and points, the tags
     * for the display tags. The card shows none of the list's other values (gifts, add icon, timer
     * and delivery labels, fee, availability, quantity settings).
     */
    constructor(
        salepageId: Int, productName: String, imageList: List<String>, singleImage: String?,
        price: BigDecimal, suggestPrice: BigDecimal, priceDisplayType: PriceDisplayType,
        goodPrice: BigDecimal, pointExchangePrice: Int, giftList: List<String>, soldOut: Boolean,
        addIcon: Boolean, startDateTime: TimeInstant, isQuantityForSingleItemVisible: Boolean?,
        availableFrom: TimeInstant?, availableTo: TimeInstant?, salePageName: String,
        salePageKindDef: SalePageKindDef, backInStockStatus: BackInStockStatus, availableStatus: Int,
        timerLabel: String?, tagList: List<DisplayTagGroup>, deliveryLabel: Boolean, exemptFee: BigDecimal?,
        availableForCustomer: Boolean, disableProductIncrease: Boolean,
    ) : this(
        salepageId, productName, imageList, singleImage ?: "", price, suggestPrice, priceDisplayType, goodPrice,
        pointExchangePrice, tagList, soldOut, isComingSoon = false, sellingStartDateTime = startDateTime,
        salePageCode = salePageName, statusDef = salePageKindDef, soldOutActionType = backInStockStatus,
    )

    /**
     * The card keeps the item's id, title, price, suggested price and sold-out flag, and it
     * converts only the single picture through TextUtils2.toImageUrl. The picture list is always
     * empty, and every other field keeps its default.
     */
    companion object {
        /** A card for a product of a sale-page list; it is not coming soon. */
        fun from(data: SalePageItem): ProductCardEntity =
            ProductCardEntity(data.salePageId, data.title, emptyList(), TextUtils2.toImageUrl(data.picUrl), data.price, data.suggestPrice, isSoldOut = data.isSoldOut, isComingSoon = false)
    }

    /**
     * Holds one mapper for each source type, and every mapper builds its card with named
     * arguments. A field that a mapper leaves out keeps its constructor default. For example, only
     * fromCartProduct sets sellingQty and salePageGroup, and only fromSalePageInfo sets
     * salePageCode and statusDef.
     */
    object Factory {
        fun fromInfoModuleItem(data: InfoModuleCommonDetailDataItemList): ProductCardEntity =
            ProductCardEntity(
                salePageId = data.salePageId ?: 0,
                title = data.title ?: "",
                multiplePicUrls = data.picList.map { "https:$it" },
                singlePicUrl = "https:${data.picUrl}",
                sellingStartDateTime = TimeInstant(0L),
                suggestPrice = data.suggestPrice ?: BigDecimal.ZERO,
                price = data.price ?: BigDecimal.ZERO,
                priceDisplayType = PriceDisplayType.Price,
                pairsPrice = BigDecimal.ZERO,
                pairsPoint = 0,
                displayTags = data.displayTags.map { item -> DisplayTagGroup.from(item) },
                isSoldOut = false,
                isComingSoon = false,
                pricePromotion = data.promotionPriceList.map { item -> PricePromotion.from(item) }
            )

        /**
         * isComingSoon is always true for this source. Missing selling and listing dates fall back
         * to a default TorlanixDate rather than the zero instant used elsewhere. Absent picture, tag
         * and promotion lists become empty lists.
         */
        fun fromSalePageShort(data: SalePageShort): ProductCardEntity =
            ProductCardEntity(
                salePageId = data.SalePageId,
                title = data.Title ?: "",
                multiplePicUrls = data.PicList?.map { TextUtils2.toImageUrl(it) } ?: emptyList(),
                singlePicUrl = TextUtils2.toImageUrl(data.PicUrl),
                sellingStartDateTime = TimeInstant(data.SellingStartDateTime ?: TorlanixDate()),
                suggestPrice = data.SuggestPrice ?: BigDecimal.ZERO,
                price = data.Price ?: BigDecimal.ZERO,
                priceDisplayType = data.priceDisplayType ?: PriceDisplayType.Price,
                pairsPrice = data.pairsPrice ?: BigDecimal.ZERO,
                pairsPoint = data.pairsPoints,
                displayTags = data.displayTags ?: emptyList(),
                isSoldOut = data.IsSoldOut,
                isComingSoon = true,
                soldOutActionType = BackInStockStatus.Companion.findByValue(data.SoldOutActionType),
                pricePromotion = data.promotionPriceList?.map { apiModel ->
                    PricePromotion.from(apiModel)
                } ?: emptyList(),
                isRestricted = data.isRestricted,
                listingStartDateTime = TimeInstant(data.listingStartDateTime ?: TorlanixDate()),
                isShowSellingStartDateTime = data.isShowSellingStartDateTime,
                enableIsComingSoon = data.enableIsComingSoon
            )

        /**
         * The card's price is minAddOnsPrice. The product's own price appears only as the
         * suggested price, and only when isShowOriginPrice is set, otherwise the suggested price
         * is zero. For example, a price of 500 with a minimum add-on price of 399 shows 399
         * against 500, or 399 alone when the origin price is hidden. Pictures are not passed
         * through TextUtils2 here, and the card is never coming soon.
         */
        fun fromAddOnsProduct(data: AddOnsProduct): ProductCardEntity =
            ProductCardEntity(
                salePageId = data.salePageId,
                title = data.title,
                multiplePicUrls = emptyList(),
                singlePicUrl = data.picUrl,
                sellingStartDateTime = TimeInstant(0L),
                suggestPrice = if (data.isShowOriginPrice) data.price else BigDecimal(0.0),
                price = data.minAddOnsPrice,
                priceDisplayType = PriceDisplayType.Price,
                pairsPrice = BigDecimal.ZERO,
                pairsPoint = 0,
                displayTags = emptyList(),
                isSoldOut = data.isSoldOut,
                isComingSoon = false,
                soldOutActionType = data.soldOutActionType,
                pricePromotion = emptyList()
            )

        /**
         * Copies a cart product's values nearly one to one, including its own coming-soon flag and
         * dates. useAltPicUrl picks altPicUrl or picUrl before conversion. If the chosen URL is
         * null the result is "", with no fallback to the other URL. A null sellingQty becomes 0,
         * and the numeric sold-out action goes through findByValue.
         */
        fun fromCartProduct(data: ProductCardData): ProductCardEntity =
            ProductCardEntity(
                salePageId = data.salePageId,
                title = data.title ?: "",
                multiplePicUrls = data.picList?.map { TextUtils2.toImageUrl(it) } ?: emptyList(),
                singlePicUrl = (if (data.useAltPicUrl) data.altPicUrl else data.picUrl)
                    ?.let { TextUtils2.toImageUrl(it) } ?: "",
                sellingStartDateTime = data.sellingStartDateTime,
                suggestPrice = data.suggestPrice,
                price = data.price,
                priceDisplayType = data.priceDisplayType,
                pairsPrice = data.pairsPrice,
                pairsPoint = data.pairsPoint,
                displayTags = data.displayTags,
                isSoldOut = data.isSoldOut,
                isComingSoon = data.isComingSoon,
                soldOutActionType = BackInStockStatus.Companion.findByValue(data.soldOutActionType),
                sellingQty = data.sellingQty ?: 0,
                salePageGroup = data.salePageGroup,
                pricePromotion = data.pricePromotion,
                isRestricted = data.isRestricted,
                listingStartDateTime = data.listingStartDateTime,
                isShowSellingStartDateTime = data.isShowSellingStartDateTime,
                enableIsComingSoon = data.enableIsComingSoon
            )

        /**
         * Every getter of SalePageInfo may return null, so each value has a fallback. A missing
         * sale page code falls back to the id as text and then to "". For example, a null code
         * with id 123 gives "123". isSoldOut is true only when sellingQty() equals 0, so a null
         * quantity counts as not sold out. That quantity is not copied into sellingQty, which
         * stays 0. The card is always marked coming soon, and its picture URLs are used without
         * TextUtils2 conversion.
         */
        fun fromSalePageInfo(data: SalePageInfo): ProductCardEntity =
            ProductCardEntity(
                salePageId = data.salePageId() ?: 0,
                title = data.title() ?: "",
                multiplePicUrls = data.picList() ?: emptyList(),
                singlePicUrl = when (data.useAltPicUrl()) {
                    // The when statement takes this branch only for true, so a null or false
                    // useAltPicUrl selects picUrl. A null altPicUrl gives "" instead of falling
                    // back to picUrl.
                    true -> data.altPicUrl() ?: ""
                    else -> data.picUrl() ?: ""
                },
                sellingStartDateTime = TimeInstant(data.sellingStartDateTime() ?: 0L),
                salePageCode = data.salePageCode() ?: data.salePageId()?.toString() ?: "",
                statusDef = SalePageKindDef.from(data.kindDef()),
                suggestPrice = data.suggestPrice() ?: BigDecimal.ZERO,
                price = data.price() ?: BigDecimal.ZERO,
                priceDisplayType = data.priceDisplayType() ?: PriceDisplayType.Price,
                pairsPrice = data.pairsPrice() ?: BigDecimal.ZERO,
                pairsPoint = data.pairsPoint() ?: 0,
                displayTags = data.displayTags() ?: emptyList(),
                isSoldOut = data.sellingQty() == 0,
                isComingSoon = true,
                soldOutActionType = BackInStockStatus.Companion.findByValue(data.soldOutActionType()),
                pricePromotion = data.pricePromotionList()?.map { PricePromotion.Companion.from(it) } ?: emptyList(),
                isRestricted = data.isRestricted() ?: false,
                listingStartDateTime = TimeInstant(data.listingStartDateTime() ?: 0L),
                isShowSellingStartDateTime = data.isShowSellingStartDateTime() ?: false,
                enableIsComingSoon = data.enableIsComingSoon() ?: false
            )
    }
}
