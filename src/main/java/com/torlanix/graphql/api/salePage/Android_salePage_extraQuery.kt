/*
 * Declares a GraphQL query for the extra sale page details, along with the typed model its
 * response is parsed into and written back from. The constructor parameters become query variables
 * through variablesMarshaller, and DOCUMENT routes them into the salePage field and several of its
 * nested fields. Parsing starts at Data.invoke, which is handed to GraphqlQuery. Each nested
 * type's invoke then reads its fields through its private F descriptor array and builds the next
 * level down. Each marshaller() walks the same F array in the same order to write an object back
 * out, so a type's F array, constructor order, invoke and marshaller() must stay aligned with each
 * other and with the selection in DOCUMENT.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.dbl
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.ints
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.lng
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.strings
import com.torlanix.graphql.api.type.PromotionSourcePageType
import com.torlanix.graphql.api.type.SalePageSourceType
import j0.f_2

/** The sale page details loaded beside the main info: coupons, installments, promotions, hot list, layout templates, reviews, related categories and brands, listing info and add-ons. */
class Android_salePage_extraQuery(
    val sellerId: Int,
    val salePageId: String,
    val source: SalePageSourceType,
    val salepageLabel: Input<String> = Input.absent(),
    val salepageLabelIdentifier: String,
    val spLabel: String,
    val shopCategoryLabelIdentifier: Input<String> = Input.absent(),
    val sessionToken: String?,
    val promotionSourcePageType: Input<PromotionSourcePageType> = Input.absent(),
) : GraphqlQuery<Android_salePage_extraQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // Builds the variables on each access, since it is a getter and not a stored value. Required
    // variables are written every time. The three Input-wrapped ones are written only when
    // defined: Input.absent() leaves the key out entirely, while a defined Input holding null
    // sends an explicit null.
    override val variablesMarshaller get() = f_2 { w ->
        w.c(sellerId, "sellerId")
        w.writeString("salePageId", salePageId)
        // The enum is sent as its rawValue string, not as the Kotlin constant name.
        w.writeString("source", source.rawValue)
        // With the default Input.absent() this line writes nothing, and hotList then receives no
        // label.
        if (salepageLabel.defined) w.writeString("salepageLabel", salepageLabel.value)
        w.writeString("salepageLabelIdentifier", salepageLabelIdentifier)
        w.writeString("spLabel", spLabel)
        if (shopCategoryLabelIdentifier.defined) w.writeString("shopCategoryLabelIdentifier", shopCategoryLabelIdentifier.value)
        // Unlike the Input-wrapped variables, sessionToken is written even when null, so a null
        // token reaches the server as an explicit null instead of being left out.
        w.writeString("sessionToken", sessionToken)
        // The safe call lets a defined Input that holds null write null, instead of failing on
        // rawValue.
        if (promotionSourcePageType.defined) w.writeString("promotionSourcePageType", promotionSourcePageType.value?.rawValue)
    }

    // Root of the response, holding the single salePage object. The object is nullable and stays
    // null when the response carries none.
    data class Data(val salePage: SalePage?) : Operation.Data {
        /**
         * Writes salePage back under the same descriptor it was read from. A null salePage is
         * written as a null object.
         */
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], salePage?.marshaller()) }
        companion object {
            /**
             * The argument map mirrors DOCUMENT, where the shopId argument takes the $sellerId
             * variable. As a result, the Kotlin property name and the server argument name differ
             * here.
             */
            private val F = arrayOf(
                obj("salePage", mapOf("shopId" to arg("sellerId"), "salePageId" to arg("salePageId"), "source" to arg("source"))),
            )
            /**
             * Entry point for parsing, passed to GraphqlQuery in the class header. Nested parsing
             * continues in SalePage.invoke.
             */
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { SalePage.invoke(it) })
        }
    }

    // Every section is nullable and parsed on its own, so a missing section leaves only that
    // property null and the rest still fill in.
    data class SalePage(
        val mainInfo: MainInfo?,
        val subInfo: SubInfo?,
        val hotList: HotList?,
        val layoutTemplate: List<LayoutTemplate?>?,
        val salePageReviewPreview: SalePageReviewPreview?,
        val regularSalePageSetting: RegularSalePageSetting?,
        val salePageRelatedCategory: SalePageRelatedCategory?,
        val salePageRelatedProductBrand: SalePageRelatedProductBrand?,
        val salePageListingAdditionalInfo: SalePageListingAdditionalInfo?,
        val salePageListingAddOnsInfo: SalePageListingAddOnsInfo?,
    ) {
        /**
         * Writes the ten sections in F order. layoutTemplate is the only list at this level and
         * goes through SalePageLayoutTemplateListWriter; every other section uses its own
         * marshaller(), or null when the section is null.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(F[0], mainInfo?.marshaller())
            w.writeObject(F[1], subInfo?.marshaller())
            w.writeObject(F[2], hotList?.marshaller())
            w.list(F[3], layoutTemplate, SalePageLayoutTemplateListWriter)
            w.writeObject(F[4], salePageReviewPreview?.marshaller())
            w.writeObject(F[5], regularSalePageSetting?.marshaller())
            w.writeObject(F[6], salePageRelatedCategory?.marshaller())
            w.writeObject(F[7], salePageRelatedProductBrand?.marshaller())
            w.writeObject(F[8], salePageListingAdditionalInfo?.marshaller())
            w.writeObject(F[9], salePageListingAddOnsInfo?.marshaller())
        }
        companion object {
            /**
             * Four entries carry argument maps that name query variables: hotList uses three, and
             * layoutTemplate, salePageRelatedCategory and salePageListingAdditionalInfo use one
             * each. These maps must keep matching DOCUMENT; for example, hotList's label comes
             * from $salepageLabel, while layoutTemplate's label comes from $spLabel.
             */
            private val F = arrayOf(
                obj("mainInfo"), obj("subInfo"),
                obj("hotList", mapOf("label" to arg("salepageLabel"), "labelIdentifier" to arg("salepageLabelIdentifier"), "sessionToken" to arg("sessionToken"))),
                list("layoutTemplate", mapOf("label" to arg("spLabel"))), obj("salePageReviewPreview"),
                obj("regularSalePageSetting"),
                obj("salePageRelatedCategory", mapOf("labelIdentifier" to arg("shopCategoryLabelIdentifier"))),
                obj("salePageRelatedProductBrand"),
                obj("salePageListingAdditionalInfo", mapOf("promotionSourcePageType" to arg("promotionSourcePageType"))),
                obj("salePageListingAddOnsInfo"),
            )
            /**
             * Arguments are positional, so F[i] must feed the i-th constructor parameter.
             * Reordering F without also updating invoke and marshaller() would read or write one
             * section under another section's field name.
             */
            operator fun invoke(r: ResponseReader) = SalePage(
                r.obj(F[0]) { MainInfo.invoke(it) },
                r.obj(F[1]) { SubInfo.invoke(it) },
                r.obj(F[2]) { HotList.invoke(it) },
                r.objects(F[3]) { LayoutTemplate.invoke(it) },
                r.obj(F[4]) { SalePageReviewPreview.invoke(it) },
                r.obj(F[5]) { RegularSalePageSetting.invoke(it) },
                r.obj(F[6]) { SalePageRelatedCategory.invoke(it) },
                r.obj(F[7]) { SalePageRelatedProductBrand.invoke(it) },
                r.obj(F[8]) { SalePageListingAdditionalInfo.invoke(it) },
                r.obj(F[9]) { SalePageListingAddOnsInfo.invoke(it) },
            )
        }
    }

    // Groups four lists. Each list may be null as a whole, and each may also hold null elements.
    data class MainInfo(
        val cyteRoList: List<CyteRo?>?,
        val installmentList: List<InstallmentList?>?,
        val promotionList: List<Promotion?>?,
        val promotionSkuPrice: List<PromotionSkuPrice?>?,
    ) {
        /**
         * Each list is written through its own writer object, in the same order as F.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.list(F[0], cyteRoList, MainInfoCyteRoListWriter)
            w.list(F[1], installmentList, MainInfoInstallmentListWriter)
            w.list(F[2], promotionList, MainInfoPromotionListWriter)
            w.list(F[3], promotionSkuPrice, MainInfoPromotionSkuPriceListWriter)
        }
        companion object {
            private val F = arrayOf(
                list("cyteRoList"), list("installmentList"), list("promotionList"), list("promotionSkuPrice"),
            )
            /**
             * Each r.objects call receives the element factory for its list; for example,
             * cyteRoList entries are built by CyteRo.invoke and promotionList entries by
             * Promotion.invoke.
             */
            operator fun invoke(r: ResponseReader) = MainInfo(
                r.objects(F[0]) { CyteRo.invoke(it) },
                r.objects(F[1]) { InstallmentList.invoke(it) },
                r.objects(F[2]) { Promotion.invoke(it) },
                r.objects(F[3]) { PromotionSkuPrice.invoke(it) },
            )
        }
    }

    // One cyteRoList entry. Its startDateTime and endDateTime are kept as the strings read,
    // whereas Promotion's fields of the same names are read as doubles.
    data class CyteRo(
        val id: Int?,
        val title: String?,
        val startDateTime: String?,
        val endDateTime: String?,
        val quantity: Int?,
        val isOpen: Boolean?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], title)
            w.writeString(F[2], startDateTime)
            w.writeString(F[3], endDateTime)
            w.writeInt(F[4], quantity)
            w.writeBoolean(F[5], isOpen)
        }
        companion object {
            /**
             * Descriptor kinds follow the property types: int for Int?, str for String?, bool for
             * Boolean?. Both invoke and marshaller() index this array from 0 to 5.
             */
            private val F = arrayOf(int("id"), str("title"), str("startDateTime"), str("endDateTime"), int("quantity"), bool("isOpen"))
            operator fun invoke(r: ResponseReader) = CyteRo(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
                r.readInt(F[4]),
                r.readBoolean(F[5]),
            )
        }
    }

    // bankList is a list of plain strings, so invoke reads it with r.strings instead of building
    // objects, and marshaller() writes it through InstallmentListStringWriter.
    data class InstallmentList(val installmentCount: Int?, val hasInterest: Boolean?, val bankList: List<String?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], installmentCount)
            w.writeBoolean(F[1], hasInterest)
            w.list(F[2], bankList, InstallmentListStringWriter)
        }
        companion object {
            private val F = arrayOf(int("installmentCount"), bool("hasInterest"), list("bankList"))
            operator fun invoke(r: ResponseReader) = InstallmentList(
                r.readInt(F[0]),
                r.readBoolean(F[1]),
                r.strings(F[2]),
            )
        }
    }

    // startDateTime and endDateTime are Double here and are read with readDouble.
    // promotionTargetMemberTierList is a nested object list parsed by
    // PromotionTargetMemberTierList.invoke.
    data class Promotion(
        val id: Int?,
        val name: String?,
        val promotionTargetMemberTierList: List<PromotionTargetMemberTierList?>?,
        val typeDef: String?,
        val discountTypeDef: String?,
        val label: String?,
        val startDateTime: Double?,
        val endDateTime: Double?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.list(F[2], promotionTargetMemberTierList, PromotionTargetMemberTierListWriter)
            w.writeString(F[3], typeDef)
            w.writeString(F[4], discountTypeDef)
            w.writeString(F[5], label)
            w.writeDouble(F[6], startDateTime)
            w.writeDouble(F[7], endDateTime)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), list("promotionTargetMemberTierList"), str("typeDef"), str("discountTypeDef"), str("label"), dbl("startDateTime"), dbl("endDateTime"))
            /**
             * Reads eight fields in F order. Three of them, name, typeDef and discountTypeDef, are
             * consecutive-ish strings, so a misordered read would still compile and silently mix
             * them up.
             */
            operator fun invoke(r: ResponseReader) = Promotion(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { PromotionTargetMemberTierList.invoke(it) },
                r.readString(F[3]),
                r.readString(F[4]),
                r.readString(F[5]),
                r.readDouble(F[6]),
                r.readDouble(F[7]),
            )
        }
    }

    // Pairs a member tier id with its name; either value may be null.
    data class PromotionTargetMemberTierList(val memberTierId: Int?, val memberTierName: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], memberTierId)
            w.writeString(F[1], memberTierName)
        }
        companion object {
            private val F = arrayOf(int("memberTierId"), str("memberTierName"))
            operator fun invoke(r: ResponseReader) = PromotionTargetMemberTierList(r.readInt(F[0]), r.readString(F[1]))
        }
    }

    // Ties one promotionId to a list of per-SKU prices. The SkuPrice entries sit one level down
    // and are parsed by SkuPrice.invoke.
    data class PromotionSkuPrice(val promotionId: Int?, val skuPriceList: List<SkuPrice?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], promotionId)
            w.list(F[1], skuPriceList, PromotionSkuPriceSkuPriceListWriter)
        }
        companion object {
            private val F = arrayOf(int("promotionId"), list("skuPriceList"))
            operator fun invoke(r: ResponseReader) = PromotionSkuPrice(
                r.readInt(F[0]),
                r.objects(F[1]) { SkuPrice.invoke(it) },
            )
        }
    }

    data class SkuPrice(val skuId: Int?, val price: Double?) {
        /**
         * Writes skuId before price in a single lambda, matching the F order.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], skuId); w.writeDouble(F[1], price) }
        companion object {
            private val F = arrayOf(int("skuId"), dbl("price"))
            operator fun invoke(r: ResponseReader) = SkuPrice(r.readInt(F[0]), r.readDouble(F[1]))
        }
    }

    // notKeyPropertyList holds plain strings. It is read with r.strings and written via
    // NotKeyPropertyListWriter.
    data class SubInfo(val description: String?, val notKeyPropertyList: List<String?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], description)
            w.list(F[1], notKeyPropertyList, NotKeyPropertyListWriter)
        }
        companion object {
            private val F = arrayOf(str("description"), list("notKeyPropertyList"))
            operator fun invoke(r: ResponseReader) = SubInfo(r.readString(F[0]), r.strings(F[1]))
        }
    }

    // hotList is the only field here fed by three query variables. Its items come back under data
    // and are parsed as Data1.
    data class HotList(val title: String?, val data: List<Data1?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], title)
            w.list(F[1], data, HotListData1ListWriter)
        }
        companion object {
            private val F = arrayOf(str("title"), list("data"))
            operator fun invoke(r: ResponseReader) = HotList(r.readString(F[0]), r.objects(F[1]) { Data1.invoke(it) })
        }
    }

    // One hot list item, a separate type from the root Data. Its salePageId is an Int, while the
    // query's own salePageId variable is a String.
    data class Data1(
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val isSoldOut: Boolean?,
        val displayTags: List<DisplayTag?>?,
        val promotionPrices: List<PromotionPrice?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeString(F[2], picUrl)
            w.writeDouble(F[3], price)
            w.writeDouble(F[4], suggestPrice)
            w.writeBoolean(F[5], isSoldOut)
            w.list(F[6], displayTags, Data1DisplayTagListWriter)
            // displayTags and promotionPrices are nested object lists, and each is written through
            // its own writer, after the scalars.
            w.list(F[7], promotionPrices, Data1PromotionPriceListWriter)
        }
        companion object {
            private val F = arrayOf(
                int("salePageId"), str("title"), str("picUrl"), dbl("price"), dbl("suggestPrice"),
                bool("isSoldOut"), list("displayTags"), list("promotionPrices"),
            )
            operator fun invoke(r: ResponseReader) = Data1(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readDouble(F[3]),
                r.readDouble(F[4]),
                r.readBoolean(F[5]),
                r.objects(F[6]) { DisplayTag.invoke(it) },
                r.objects(F[7]) { PromotionPrice.invoke(it) },
            )
        }
    }

    // A type and text pair attached to a hot list item. Both strings are passed through unchanged.
    data class DisplayTag(val type: String?, val text: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], type); w.writeString(F[1], text) }
        companion object {
            private val F = arrayOf(str("type"), str("text"))
            operator fun invoke(r: ResponseReader) = DisplayTag(r.readString(F[0]), r.readString(F[1]))
        }
    }

    // Has the same shape as SkuPrice but is keyed by promotionId. It is kept as its own type for
    // hot list items.
    data class PromotionPrice(val promotionId: Int?, val price: Double?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], promotionId); w.writeDouble(F[1], price) }
        companion object {
            private val F = arrayOf(int("promotionId"), dbl("price"))
            operator fun invoke(r: ResponseReader) = PromotionPrice(r.readInt(F[0]), r.readDouble(F[1]))
        }
    }

    // data is read as a single string, not as nested fields, so any structure inside it is not
    // parsed at this point.
    data class LayoutTemplate(val templateType: String?, val data: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], templateType); w.writeString(F[1], data) }
        companion object {
            private val F = arrayOf(str("templateType"), str("data"))
            operator fun invoke(r: ResponseReader) = LayoutTemplate(r.readString(F[0]), r.readString(F[1]))
        }
    }

    // Carries the review summary, averageStarLevel and totalReviewQty, alongside the preview
    // reviews list. totalReviewQty is read as its own field, not counted from reviews.
    data class SalePageReviewPreview(
        val isEnable: Boolean?,
        val averageStarLevel: Double?,
        val totalReviewQty: Int?,
        val reviews: List<Review?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeBoolean(F[0], isEnable)
            w.writeDouble(F[1], averageStarLevel)
            w.writeInt(F[2], totalReviewQty)
            // Unlike most lists here, reviews are written with an inline lambda. The lambda does
            // nothing when handed a null list, and it writes a null element as a null object, so
            // [r1, null] produces two entries, the second of them null.
            w.writeList(F[3], reviews) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(bool("isEnable"), dbl("averageStarLevel"), int("totalReviewQty"), list("reviews"))
            operator fun invoke(r: ResponseReader) = SalePageReviewPreview(
                r.readBoolean(F[0]),
                r.readDouble(F[1]),
                r.readInt(F[2]),
                r.objects(F[3]) { Review.invoke(it) },
            )
        }
    }

    // dateTime is a nested object rather than a scalar, so it is read through DateTime.invoke and
    // written through DateTime's marshaller().
    data class Review(
        val userName: String?,
        val dateTime: DateTime?,
        val starLevel: Double?,
        val skuName: String?,
        val content: String?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], userName)
            w.writeObject(F[1], dateTime?.marshaller())
            w.writeDouble(F[2], starLevel)
            w.writeString(F[3], skuName)
            w.writeString(F[4], content)
        }
        companion object {
            private val F = arrayOf(str("userName"), obj("dateTime"), dbl("starLevel"), str("skuName"), str("content"))
            operator fun invoke(r: ResponseReader) = Review(
                r.readString(F[0]),
                r.obj(F[1]) { DateTime.invoke(it) },
                r.readDouble(F[2]),
                r.readString(F[3]),
                r.readString(F[4]),
            )
        }
    }

    /** A point in time as epoch milliseconds. */
    data class DateTime(val value: Long?) {
        /**
         * Reads and writes the value as a Long through the lng descriptor. A millisecond count
         * such as 1700000000000 is far above Int's 2147483647, so an Int field here would
         * overflow.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeLong(F[0], value) }
        companion object {
            private val F = arrayOf(lng("value"))
            operator fun invoke(r: ResponseReader) = DateTime(r.readLong(F[0]))
        }
    }

    // deliveryCycleList is a list of plain Ints read with r.ints, whereas maxDeliveryTimes is a
    // single Int read on its own.
    data class RegularSalePageSetting(
        val isEnable: Boolean?,
        val deliveryCycleList: List<Int?>?,
        val maxDeliveryTimes: Int?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeBoolean(F[0], isEnable)
            w.list(F[1], deliveryCycleList, RegularSalePageSettingIntListWriter)
            w.writeInt(F[2], maxDeliveryTimes)
        }
        companion object {
            private val F = arrayOf(bool("isEnable"), list("deliveryCycleList"), int("maxDeliveryTimes"))
            operator fun invoke(r: ResponseReader) = RegularSalePageSetting(
                r.readBoolean(F[0]),
                r.ints(F[1]),
                r.readInt(F[2]),
            )
        }
    }

    // The major and mirror categories share a shape but use distinct element types,
    // CategoryHierarchy and CategoryHierarchy1. The field takes $shopCategoryLabelIdentifier,
    // which is not sent while its Input is absent.
    data class SalePageRelatedCategory(
        val salePageId: Int?,
        val majorShopCategory: MajorShopCategory?,
        val mirrorShopCategoryList: List<MirrorShopCategoryList?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeObject(F[1], majorShopCategory?.marshaller())
            // Mirror categories are written with an inline lambda, like reviews: a null list
            // writes no elements, and a null element is written as a null object.
            w.writeList(F[2], mirrorShopCategoryList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(int("salePageId"), obj("majorShopCategory"), list("mirrorShopCategoryList"))
            operator fun invoke(r: ResponseReader) = SalePageRelatedCategory(
                r.readInt(F[0]),
                r.obj(F[1]) { MajorShopCategory.invoke(it) },
                r.objects(F[2]) { MirrorShopCategoryList.invoke(it) },
            )
        }
    }

    data class MajorShopCategory(
        val categoryId: Int?,
        val categoryName: String?,
        val categoryHierarchy: List<CategoryHierarchy?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], categoryId)
            w.writeString(F[1], categoryName)
            // Uses MajorShopCategoryListWriter, a different writer from the one
            // MirrorShopCategoryList uses for its own categoryHierarchy.
            w.list(F[2], categoryHierarchy, MajorShopCategoryListWriter)
        }
        companion object {
            private val F = arrayOf(int("categoryId"), str("categoryName"), list("categoryHierarchy"))
            operator fun invoke(r: ResponseReader) = MajorShopCategory(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { CategoryHierarchy.invoke(it) },
            )
        }
    }

    data class MirrorShopCategoryList(
        val categoryId: Int?,
        val categoryName: String?,
        val categoryHierarchy: List<CategoryHierarchy1?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], categoryId)
            w.writeString(F[1], categoryName)
            w.list(F[2], categoryHierarchy, MirrorShopCategoryListWriter)
        }
        companion object {
            private val F = arrayOf(int("categoryId"), str("categoryName"), list("categoryHierarchy"))
            operator fun invoke(r: ResponseReader) = MirrorShopCategoryList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { CategoryHierarchy1.invoke(it) },
            )
        }
    }

    // Matches CategoryHierarchy1 field for field. Both major and mirror categories select id, name
    // and level in DOCUMENT, so the two types must change together.
    data class CategoryHierarchy(val id: Int?, val name: String?, val level: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], level)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("level"))
            operator fun invoke(r: ResponseReader) = CategoryHierarchy(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
            )
        }
    }

    // Element type for MirrorShopCategoryList's hierarchy, parsed separately from
    // CategoryHierarchy even though the fields are the same.
    data class CategoryHierarchy1(val id: Int?, val name: String?, val level: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], level)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("level"))
            operator fun invoke(r: ResponseReader) = CategoryHierarchy1(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
            )
        }
    }

    // Holds only the brand tag list, which is written with an inline lambda that skips a null list
    // and writes a null element as a null object.
    data class SalePageRelatedProductBrand(val productBrandTags: List<ProductBrandTag?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], productBrandTags) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(list("productBrandTags"))
            operator fun invoke(r: ResponseReader) = SalePageRelatedProductBrand(
                r.objects(F[0]) { ProductBrandTag.invoke(it) },
            )
        }
    }

    // A tagKey and name pair; both are read and written as plain strings.
    data class ProductBrandTag(val tagKey: String?, val name: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], tagKey); w.writeString(F[1], name) }
        companion object {
            private val F = arrayOf(str("tagKey"), str("name"))
            operator fun invoke(r: ResponseReader) = ProductBrandTag(r.readString(F[0]), r.readString(F[1]))
        }
    }

    // This section is fed by $promotionSourcePageType; while that Input is absent, the variable is
    // left out of the request.
    data class SalePageListingAdditionalInfo(
        val isLoyaltyPointExcluded: Boolean?,
        val promotionInfoList: List<PromotionInfoList?>?,
        val specChartData: SpecChartData?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeBoolean(F[0], isLoyaltyPointExcluded)
            w.list(F[1], promotionInfoList, PromotionInfoListWriter)
            w.writeObject(F[2], specChartData?.marshaller())
        }
        companion object {
            private val F = arrayOf(bool("isLoyaltyPointExcluded"), list("promotionInfoList"), obj("specChartData"))
            operator fun invoke(r: ResponseReader) = SalePageListingAdditionalInfo(
                r.readBoolean(F[0]),
                r.objects(F[1]) { PromotionInfoList.invoke(it) },
                r.obj(F[2]) { SpecChartData.invoke(it) },
            )
        }
    }

    // One promotion info entry. Its id is an Int, while memberCollectionId is read as a String.
    data class PromotionInfoList(
        val id: Int?,
        val promotionType: String?,
        val label: String?,
        val memberCollectionId: String?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], promotionType)
            w.writeString(F[2], label)
            w.writeString(F[3], memberCollectionId)
        }
        companion object {
            private val F = arrayOf(int("id"), str("promotionType"), str("label"), str("memberCollectionId"))
            operator fun invoke(r: ResponseReader) = PromotionInfoList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
            )
        }
    }

    // Identifies a spec chart by id and version, with a title. Both numbers are read as Int.
    data class SpecChartData(val specChartId: Int?, val specChartVersion: Int?, val title: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], specChartId)
            w.writeInt(F[1], specChartVersion)
            w.writeString(F[2], title)
        }
        companion object {
            private val F = arrayOf(int("specChartId"), int("specChartVersion"), str("title"))
            operator fun invoke(r: ResponseReader) = SpecChartData(r.readInt(F[0]), r.readInt(F[1]), r.readString(F[2]))
        }
    }

    // totalCount is read as its own field rather than computed from addOnsProducts, so it need not
    // equal the list's size.
    data class SalePageListingAddOnsInfo(val totalCount: Int?, val addOnsProducts: List<AddOnsProduct?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], totalCount)
            w.list(F[1], addOnsProducts, AddOnsProductListWriter)
        }
        companion object {
            private val F = arrayOf(int("totalCount"), list("addOnsProducts"))
            operator fun invoke(r: ResponseReader) = SalePageListingAddOnsInfo(
                r.readInt(F[0]),
                r.objects(F[1]) { AddOnsProduct.invoke(it) },
            )
        }
    }

    // One add-on product. Its three prices and two flags are separate nullable fields, so any one
    // of them can be missing.
    data class AddOnsProduct(
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val isSoldOut: Boolean?,
        val soldOutActionType: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val minAddOnsPrice: Double?,
        val isShowOriginPrice: Boolean?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeString(F[2], picUrl)
            w.writeBoolean(F[3], isSoldOut)
            w.writeString(F[4], soldOutActionType)
            w.writeDouble(F[5], price)
            w.writeDouble(F[6], suggestPrice)
            w.writeDouble(F[7], minAddOnsPrice)
            w.writeBoolean(F[8], isShowOriginPrice)
        }
        companion object {
            private val F = arrayOf(
                int("salePageId"), str("title"), str("picUrl"), bool("isSoldOut"), str("soldOutActionType"),
                dbl("price"), dbl("suggestPrice"), dbl("minAddOnsPrice"), bool("isShowOriginPrice"),
            )
            /**
             * Nine positional reads. price, suggestPrice and minAddOnsPrice share the Double type
             * at F[5] to F[7], so swapping them would still compile while mixing up the values.
             */
            operator fun invoke(r: ResponseReader) = AddOnsProduct(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readBoolean(F[3]),
                r.readString(F[4]),
                r.readDouble(F[5]),
                r.readDouble(F[6]),
                r.readDouble(F[7]),
                r.readBoolean(F[8]),
            )
        }
    }

    companion object {
        /**
         * Query text sent along with the variables. The \$ escapes stop Kotlin from treating the
         * variable names as string templates. The five variables marked with ! match the non-null
         * constructor parameters that variablesMarshaller always writes. Each F descriptor above
         * must name a field selected here, at the same nesting, or the reader will look for data
         * the server was never asked to return.
         */
        val DOCUMENT = "query Android_salePage_extra(\$sellerId: Int!, \$salePageId: String!, \$source: SalePageSourceType!, \$salepageLabel: String, \$salepageLabelIdentifier: String!, \$spLabel: String!, \$shopCategoryLabelIdentifier: String, \$sessionToken: String, \$promotionSourcePageType: PromotionSourcePageType) { salePage(shopId: \$sellerId, salePageId: \$salePageId, source: \$source) { mainInfo { cyteRoList { id title startDateTime endDateTime quantity isOpen } installmentList { installmentCount hasInterest bankList } promotionList { id name promotionTargetMemberTierList { memberTierId memberTierName } typeDef discountTypeDef label startDateTime endDateTime } promotionSkuPrice { promotionId skuPriceList { skuId price } } } subInfo { description notKeyPropertyList } hotList(label: \$salepageLabel, labelIdentifier: \$salepageLabelIdentifier, sessionToken: \$sessionToken) { title data { salePageId title picUrl price suggestPrice isSoldOut displayTags { type text } promotionPrices { promotionId price } } } layoutTemplate(label: \$spLabel) { templateType data } salePageReviewPreview { isEnable averageStarLevel totalReviewQty reviews { userName dateTime { value } starLevel skuName content } } regularSalePageSetting { isEnable deliveryCycleList maxDeliveryTimes } salePageRelatedCategory(labelIdentifier: \$shopCategoryLabelIdentifier) { salePageId majorShopCategory { categoryId categoryName categoryHierarchy { id name level } } mirrorShopCategoryList { categoryId categoryName categoryHierarchy { id name level } } } salePageRelatedProductBrand { productBrandTags { tagKey name } } salePageListingAdditionalInfo(promotionSourcePageType: \$promotionSourcePageType) { isLoyaltyPointExcluded promotionInfoList { id promotionType label memberCollectionId } specChartData { specChartId specChartVersion title } } salePageListingAddOnsInfo { totalCount addOnsProducts { salePageId title picUrl isSoldOut soldOutActionType price suggestPrice minAddOnsPrice isShowOriginPrice } } } }"
    }
}
