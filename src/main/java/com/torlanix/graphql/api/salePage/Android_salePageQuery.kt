/*
 * Fetches a sale page's main info for one shop and maps it into nested, nullable data classes. The
 * nesting runs from Data to SalePage to MainInfo, which fans out into many list types and one
 * SalePageGroup. The request carries three required variables, written by VariablesMarshaller, and
 * DOCUMENT names every field the classes read. Each class lists its field descriptors in a private
 * F array; invoke reads the response in that order into the constructor, and marshaller writes the
 * same fields back at the same indices. List fields are written through a named list writer passed
 * to list, string lists are read with strings, and object lists are read with objects.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.dbl
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.strings
import com.torlanix.graphql.api.type.SalePageSourceType

/** A sale page's main info: prices, images, SKUs, tags, payment and shipping options, gifts and its sale page group. */
class Android_salePageQuery(
    val shopId: Int,
    val salePageId: String,
    val source: SalePageSourceType,
) : GraphqlQuery<Android_salePageQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // Delegates variable writing to VariablesMarshaller, passing this query instance. Because this
    // is a getter, a new marshaller is created on every access.
    override val variablesMarshaller get() = VariablesMarshaller(this)

    data class Data(val salePage: SalePage?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], salePage?.marshaller()) }
        companion object {
            /**
             * salePage takes three arguments, each bound to the variable of the same name.
             * salePageId is sent as a String here, while MainInfo reads salePageId back as an Int.
             */
            private val F = arrayOf(
                obj("salePage", mapOf("shopId" to arg("shopId"), "salePageId" to arg("salePageId"), "source" to arg("source"))),
            )
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { SalePage.invoke(it) })
        }
    }

    // A thin wrapper, since mainInfo is the only field selected under salePage.
    data class SalePage(val mainInfo: MainInfo?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], mainInfo?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("mainInfo"))
            operator fun invoke(r: ResponseReader) = SalePage(r.obj(F[0]) { MainInfo.invoke(it) })
        }
    }

    // Constructor order, F, the marshaller's indices and invoke's argument order all follow the
    // same 25 positions, 0 to 24. Inserting a field in the middle shifts every later index, so all
    // four and DOCUMENT must be changed together. For example, salePageGroup sits at F[15], so
    // statusDef is F[16] and isShareToBuy is F[24].
    data class MainInfo(
        val salePageId: Int?,
        val shopId: Int?,
        val title: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val isSoldOut: Boolean?,
        val tagList: List<String?>?,
        val displayTagList: List<DisplayTag?>?,
        val imageList: List<ImageList?>?,
        val majorList: List<MajorList?>?,
        val payProfileTypeList: List<PayProfileTypeList?>?,
        val pointsPayPairsList: List<PointsPayPairsList?>?,
        val salePageGiftList: List<SalePageGiftList?>?,
        val shippingTypeList: List<ShippingTypeList?>?,
        val skuPropertySetList: List<SkuPropertySetList?>?,
        val salePageGroup: SalePageGroup?,
        val statusDef: String?,
        val soldOutActionType: String?,
        val hasSku: Boolean?,
        val shortDescription: String?,
        val subDescript: String?,
        val shopCategoryId: Int?,
        val shopCategoryText: String?,
        val isSalePageBundle: Boolean?,
        val isShareToBuy: Boolean?,
    ) {
        /**
         * Scalars use the writer's typed methods. price and suggestPrice go through writeDouble,
         * so any fraction the server sent is kept.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeInt(F[1], shopId)
            w.writeString(F[2], title)
            w.writeDouble(F[3], price)
            w.writeDouble(F[4], suggestPrice)
            w.writeBoolean(F[5], isSoldOut)
            // Positions F[6] to F[14] are written with list and a writer object chosen per element
            // type. tagList is a list of strings, so it uses MainInfoStringListWriter.
            w.list(F[6], tagList, MainInfoStringListWriter)
            w.list(F[7], displayTagList, MainInfoDisplayTagListWriter)
            w.list(F[8], imageList, MainInfoImageListWriter)
            w.list(F[9], majorList, MainInfoMajorListWriter)
            w.list(F[10], payProfileTypeList, MainInfoPayProfileTypeListWriter)
            w.list(F[11], pointsPayPairsList, MainInfoPointsPayPairsListWriter)
            w.list(F[12], salePageGiftList, MainInfoSalePageGiftListWriter)
            w.list(F[13], shippingTypeList, MainInfoShippingTypeListWriter)
            w.list(F[14], skuPropertySetList, MainInfoSkuPropertySetListWriter)
            // salePageGroup is the only single nested object among MainInfo's fields, and a null
            // value is written as a null object.
            w.writeObject(F[15], salePageGroup?.marshaller())
            w.writeString(F[16], statusDef)
            w.writeString(F[17], soldOutActionType)
            w.writeBoolean(F[18], hasSku)
            w.writeString(F[19], shortDescription)
            w.writeString(F[20], subDescript)
            w.writeInt(F[21], shopCategoryId)
            w.writeString(F[22], shopCategoryText)
            w.writeBoolean(F[23], isSalePageBundle)
            w.writeBoolean(F[24], isShareToBuy)
        }
        companion object {
            /**
             * Layout of F: 0 to 5 are scalars, 6 to 14 are lists, 15 is salePageGroup, and 16 to
             * 24 are the remaining scalars. Each helper (int, dbl, bool, str, list, obj) sets the
             * kind of value expected at that position.
             */
            private val F = arrayOf(
                int("salePageId"), int("shopId"), str("title"), dbl("price"), dbl("suggestPrice"),
                bool("isSoldOut"), list("tagList"), list("displayTagList"), list("imageList"), list("majorList"),
                list("payProfileTypeList"), list("pointsPayPairsList"), list("salePageGiftList"),
                list("shippingTypeList"), list("skuPropertySetList"), obj("salePageGroup"),
                str("statusDef"), str("soldOutActionType"), bool("hasSku"), str("shortDescription"), str("subDescript"), int("shopCategoryId"), str("shopCategoryText"), bool("isSalePageBundle"), bool("isShareToBuy"),
            )
            /**
             * tagList at F[6] is read with strings. The other list positions are read with objects
             * and the matching element type's invoke, and the remaining fields use the reader's
             * typed read methods.
             */
            operator fun invoke(r: ResponseReader) = MainInfo(
                r.readInt(F[0]),
                r.readInt(F[1]),
                r.readString(F[2]),
                r.readDouble(F[3]),
                r.readDouble(F[4]),
                r.readBoolean(F[5]),
                r.strings(F[6]),
                r.objects(F[7]) { DisplayTag.invoke(it) },
                r.objects(F[8]) { ImageList.invoke(it) },
                r.objects(F[9]) { MajorList.invoke(it) },
                r.objects(F[10]) { PayProfileTypeList.invoke(it) },
                r.objects(F[11]) { PointsPayPairsList.invoke(it) },
                r.objects(F[12]) { SalePageGiftList.invoke(it) },
                r.objects(F[13]) { ShippingTypeList.invoke(it) },
                r.objects(F[14]) { SkuPropertySetList.invoke(it) },
                r.obj(F[15]) { SalePageGroup.invoke(it) },
                r.readString(F[16]),
                r.readString(F[17]),
                r.readBoolean(F[18]),
                r.readString(F[19]),
                r.readString(F[20]),
                r.readInt(F[21]),
                r.readString(F[22]),
                r.readBoolean(F[23]),
                r.readBoolean(F[24]),
            )
        }
    }

    // Pairs a group string with key, which is a list of Key objects despite its singular name.
    data class DisplayTag(val group: String?, val key: List<Key?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], group)
            // Writes the keys through DisplayTagKeyListWriter, while reading builds each element
            // with Key.invoke.
            w.list(F[1], key, DisplayTagKeyListWriter)
        }
        companion object {
            private val F = arrayOf(str("group"), list("key"))
            operator fun invoke(r: ResponseReader) = DisplayTag(r.readString(F[0]), r.objects(F[1]) { Key.invoke(it) })
        }
    }

    // Holds an id and a name, both strings, written in F order by the one-line marshaller.
    data class Key(val id: String?, val name: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], id); w.writeString(F[1], name) }
        companion object {
            private val F = arrayOf(str("id"), str("name"))
            operator fun invoke(r: ResponseReader) = Key(r.readString(F[0]), r.readString(F[1]))
        }
    }

    // Holds only picUrl; each image in MainInfo's imageList is one instance.
    data class ImageList(val picUrl: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], picUrl) }
        companion object {
            private val F = arrayOf(str("picUrl"))
            operator fun invoke(r: ResponseReader) = ImageList(r.readString(F[0]))
        }
    }

    // Carries its own Int salePageId, a title and a nested SKU list. Reading descends three
    // levels: MajorList, then SkuList, then PropertyList.
    data class MajorList(val salePageId: Int?, val title: String?, val skuList: List<SkuList?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.list(F[2], skuList, MajorListSkuListWriter)
        }
        companion object {
            private val F = arrayOf(int("salePageId"), str("title"), list("skuList"))
            operator fun invoke(r: ResponseReader) = MajorList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { SkuList.invoke(it) },
            )
        }
    }

    // One SKU with its prices and sellingQty. The prices are Double? and sellingQty is Int?, so a
    // missing value stays distinct from zero.
    data class SkuList(
        val skuId: Int?,
        val price: Double?,
        val suggestPrice: Double?,
        val sellingQty: Int?,
        val propertyList: List<PropertyList?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], skuId)
            w.writeDouble(F[1], price)
            w.writeDouble(F[2], suggestPrice)
            w.writeInt(F[3], sellingQty)
            // propertyList holds the SKU's name and value pairs, written through
            // SkuListPropertyListWriter.
            w.list(F[4], propertyList, SkuListPropertyListWriter)
        }
        companion object {
            private val F = arrayOf(
                int("skuId"), dbl("price"), dbl("suggestPrice"), int("sellingQty"), list("propertyList"),
            )
            operator fun invoke(r: ResponseReader) = SkuList(
                r.readInt(F[0]),
                r.readDouble(F[1]),
                r.readDouble(F[2]),
                r.readInt(F[3]),
                r.objects(F[4]) { PropertyList.invoke(it) },
            )
        }
    }

    // Two nullable strings, name at F[0] and value at F[1].
    data class PropertyList(val name: String?, val value: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], name); w.writeString(F[1], value) }
        companion object {
            private val F = arrayOf(str("name"), str("value"))
            operator fun invoke(r: ResponseReader) = PropertyList(r.readString(F[0]), r.readString(F[1]))
        }
    }

    // Pairs a payProfileType string with payTypeList. payTypeList is a list of strings, read with
    // strings and written with PayProfileTypeListStringListWriter.
    data class PayProfileTypeList(val payProfileType: String?, val payTypeList: List<String?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], payProfileType)
            w.list(F[1], payTypeList, PayProfileTypeListStringListWriter)
        }
        companion object {
            private val F = arrayOf(str("payProfileType"), list("payTypeList"))
            operator fun invoke(r: ResponseReader) = PayProfileTypeList(r.readString(F[0]), r.strings(F[1]))
        }
    }

    // Pairs an Int point count with a Double price, read and written at positions 0 and 1.
    data class PointsPayPairsList(val pairsPoints: Int?, val pairsPrice: Double?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], pairsPoints)
            w.writeDouble(F[1], pairsPrice)
        }
        companion object {
            private val F = arrayOf(int("pairsPoints"), dbl("pairsPrice"))
            operator fun invoke(r: ResponseReader) = PointsPayPairsList(r.readInt(F[0]), r.readDouble(F[1]))
        }
    }

    // A gift entry made of an Int giftId, a title and a picUrl, read in that order.
    data class SalePageGiftList(val giftId: Int?, val title: String?, val picUrl: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], giftId)
            w.writeString(F[1], title)
            w.writeString(F[2], picUrl)
        }
        companion object {
            private val F = arrayOf(int("giftId"), str("title"), str("picUrl"))
            operator fun invoke(r: ResponseReader) = SalePageGiftList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
            )
        }
    }

    // A shipping type string with its fee as Double?. A null fee stays null and is not turned into
    // 0.0.
    data class ShippingTypeList(val type: String?, val fee: Double?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], type); w.writeDouble(F[1], fee) }
        companion object {
            private val F = arrayOf(str("type"), dbl("fee"))
            operator fun invoke(r: ResponseReader) = ShippingTypeList(r.readString(F[0]), r.readDouble(F[1]))
        }
    }

    // Links a skuId to propertyNameSet, which is a single string and not a list.
    data class SkuPropertySetList(val skuId: Int?, val propertyNameSet: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], skuId)
            w.writeString(F[1], propertyNameSet)
        }
        companion object {
            private val F = arrayOf(int("skuId"), str("propertyNameSet"))
            operator fun invoke(r: ResponseReader) = SkuPropertySetList(r.readInt(F[0]), r.readString(F[1]))
        }
    }

    // Holds a groupCode and its items, with each item built by GroupItem.invoke.
    data class SalePageGroup(val groupCode: String?, val groupItem: List<GroupItem?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], groupCode)
            w.list(F[1], groupItem, SalePageGroupItemListWriter)
        }
        companion object {
            private val F = arrayOf(str("groupCode"), list("groupItem"))
            operator fun invoke(r: ResponseReader) = SalePageGroup(
                r.readString(F[0]),
                r.objects(F[1]) { GroupItem.invoke(it) },
            )
        }
    }

    // One group item: an Int salePageId, a title and an imageUrl, read in that order.
    data class GroupItem(val salePageId: Int?, val title: String?, val imageUrl: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeString(F[2], imageUrl)
        }
        companion object {
            private val F = arrayOf(int("salePageId"), str("title"), str("imageUrl"))
            operator fun invoke(r: ResponseReader) = GroupItem(r.readInt(F[0]), r.readString(F[1]), r.readString(F[2]))
        }
    }

    companion object {
        /**
         * Every field read above must appear here with the same name and nesting. The F arrays and
         * this text must be changed together, because the reader only receives fields that
         * DOCUMENT requests.
         */
        val DOCUMENT = "query Android_salePage(\$shopId: Int!, \$salePageId: String!, \$source: SalePageSourceType!) { salePage(shopId: \$shopId, salePageId: \$salePageId, source: \$source) { mainInfo { salePageId shopId title price suggestPrice isSoldOut tagList displayTagList { group key { id name } } imageList { picUrl } majorList { salePageId title skuList { skuId price suggestPrice sellingQty propertyList { name value } } } payProfileTypeList { payProfileType payTypeList } pointsPayPairsList { pairsPoints pairsPrice } salePageGiftList { giftId title picUrl } shippingTypeList { type fee } skuPropertySetList { skuId propertyNameSet } salePageGroup { groupCode groupItem { salePageId title imageUrl } } statusDef soldOutActionType hasSku shortDescription subDescript shopCategoryId shopCategoryText isSalePageBundle isShareToBuy } } }"
    }
}
