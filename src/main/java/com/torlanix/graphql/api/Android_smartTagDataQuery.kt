/*
 * Requests a page's smart tag data for one shop and maps the reply into nested data classes. The
 * constructor hands DOCUMENT and a parser to GraphqlQuery, and variablesMarshaller supplies the
 * four values the query text declares. On a reply, Data.invoke reads smartTag, which reads page,
 * which reads the product list and the product info. Each class reads its own fields by the
 * indices of its F array. Each marshaller walks the same tree back out with the same descriptors,
 * so a class's F array, invoke and marshaller must stay in step with each other and with DOCUMENT.
 */
package com.torlanix.graphql.api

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
import com.torlanix.graphql.api.type.SmartTagPageType
import j0.f_2

/** Smart tag data of a page: the tagged products and the page's channel info. */
class Android_smartTagDataQuery(
    val shopId: Int,
    val pageType: SmartTagPageType,
    val objectKey: String,
    val hasCache: Boolean,
) : GraphqlQuery<Android_smartTagDataQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // The four names match the $-variables declared in DOCUMENT; pageType is written as its
    // rawValue string.
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        w.writeString("pageType", pageType.rawValue)
        w.writeString("objectKey", objectKey)
        w.f(hasCache, "hasCache")
    }

    data class Data(val smartTag: SmartTag) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], smartTag.marshaller()) }
        companion object {
            /**
             * The smartTag field carries the same four arguments as the smartTag call in DOCUMENT;
             * invoke and marshaller both use F[0].
             */
            private val F = arrayOf(
                obj("smartTag", mapOf("shopId" to arg("shopId"), "pageType" to arg("pageType"), "objectKey" to arg("objectKey"), "hasCache" to arg("hasCache"))),
            )
            /**
             * smartTag is required: if the reader yields null, the !! throws NullPointerException
             * and parsing of the whole reply fails, whereas every nested field below it is
             * nullable.
             */
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { SmartTag.invoke(it) }!!)
        }
    }

    data class SmartTag(val page: Page?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], page?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("page"))
            operator fun invoke(r: ResponseReader) = SmartTag(r.obj(F[0]) { Page.invoke(it) })
        }
    }

    // Both lists may be null and may hold null entries. marshaller writes each entry in order,
    // passing null for a null entry, and writes no items when the list itself is null.
    data class Page(val productList: List<ProductList?>?, val productInfo: ProductInfo?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], productList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
            w.writeObject(F[1], productInfo?.marshaller())
        }
        companion object {
            private val F = arrayOf(list("productList"), obj("productInfo"))
            operator fun invoke(r: ResponseReader) = Page(
                r.objects(F[0]) { ProductList.invoke(it) },
                r.obj(F[1]) { ProductInfo.invoke(it) },
            )
        }
    }

    // Prices arrive as Double, e.g. 299.0, and every field is nullable, so a missing price or
    // sold-out flag is null rather than 0 or false.
    data class ProductList(
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val isSoldOut: Boolean?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeString(F[2], picUrl)
            w.writeDouble(F[3], price)
            w.writeDouble(F[4], suggestPrice)
            w.writeBoolean(F[5], isSoldOut)
        }
        companion object {
            /**
             * The index order here fixes the positions used by marshaller and invoke: F[3] is
             * price and F[4] is suggestPrice, so swapping two entries silently swaps their values.
             */
            private val F = arrayOf(
                int("salePageId"), str("title"), str("picUrl"), dbl("price"), dbl("suggestPrice"),
                bool("isSoldOut"),
            )
            operator fun invoke(r: ResponseReader) = ProductList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readDouble(F[3]),
                r.readDouble(F[4]),
                r.readBoolean(F[5]),
            )
        }
    }

    // channelInfo pairs each channel name with its hashtags, while salePage holds the page id with
    // that page's own hashtags.
    data class ProductInfo(val channelInfo: List<ChannelInfo?>?, val salePage: SalePage?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], channelInfo) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
            w.writeObject(F[1], salePage?.marshaller())
        }
        companion object {
            private val F = arrayOf(list("channelInfo"), obj("salePage"))
            operator fun invoke(r: ResponseReader) = ProductInfo(
                r.objects(F[0]) { ChannelInfo.invoke(it) },
                r.obj(F[1]) { SalePage.invoke(it) },
            )
        }
    }

    data class ChannelInfo(val channel: String?, val hashTags: List<String?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], channel)
            w.writeList(F[1], hashTags) { l, lw -> l?.forEach { lw.writeString(it) } }
        }
        companion object {
            private val F = arrayOf(str("channel"), list("hashTags"))
            /**
             * hashTags is read as a list of strings, and any entry may be null.
             */
            operator fun invoke(r: ResponseReader) = ChannelInfo(r.readString(F[0]), r.strings(F[1]))
        }
    }

    data class SalePage(val salePageId: Int?, val hashTags: List<String?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeList(F[1], hashTags) { l, lw -> l?.forEach { lw.writeString(it) } }
        }
        companion object {
            private val F = arrayOf(int("salePageId"), list("hashTags"))
            /**
             * This reads the same shape as ChannelInfo, with an Int id in place of the channel
             * string.
             */
            operator fun invoke(r: ResponseReader) = SalePage(r.readInt(F[0]), r.strings(F[1]))
        }
    }

    companion object {
        /**
         * The query text is sent as is. Its selections name exactly the fields the F arrays read,
         * so adding a field here also needs a descriptor, a read in invoke and a write in
         * marshaller.
         */
        val DOCUMENT = "query Android_smartTagData(\$shopId: Int!, \$pageType: SmartTagPageType!, \$objectKey: String!, \$hasCache: Boolean!) { smartTag(shopId: \$shopId, pageType: \$pageType, objectKey: \$objectKey, hasCache: \$hasCache) { page { productList { salePageId title picUrl price suggestPrice isSoldOut } productInfo { channelInfo { channel hashTags } salePage { salePageId hashTags } } } } }"
    }
}
