/*
 * Fetches, for one shop, sale page and member key, which SKUs carry a back-in-stock subscription,
 * along the path backInStock, subscribedSku, skuList. Each level pairs a private F field table
 * with invoke, which reads through an Apollo ResponseReader, and marshaller, which writes the same
 * fields back. Both index F in the same order.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import j0.f_2

/** The SKUs of a sale page a member has subscribed to back-in-stock notices for. */
class Android_getBackInStockQuery(
    val shopId: Int,
    val salePageId: String,
    val userMemberKey: String,
) : GraphqlQuery<Android_getBackInStockQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // Built anew on each read, and c takes the value before the name. The three names must match
    // the document's variables and the arg bindings in Data.F.
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        w.writeString("salePageId", salePageId)
        w.writeString("userMemberKey", userMemberKey)
    }

    data class Data(val backInStock: BackInStock?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], backInStock?.marshaller()) }
        companion object {
            /**
             * The argument map mirrors backInStock(...) in DOCUMENT, with each argument bound
             * through arg to the variable of the same name.
             */
            private val F = arrayOf(
                obj("backInStock", mapOf("shopId" to arg("shopId"), "salePageId" to arg("salePageId"), "userMemberKey" to arg("userMemberKey"))),
            )
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { BackInStock.invoke(it) })
        }
    }

    data class BackInStock(val subscribedSku: SubscribedSku?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], subscribedSku?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("subscribedSku"))
            operator fun invoke(r: ResponseReader) = BackInStock(r.obj(F[0]) { SubscribedSku.invoke(it) })
        }
    }

    data class SubscribedSku(val skuList: List<SkuList>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], skuList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(list("skuList"))
            /**
             * Null items are dropped, so a read skuList never holds null, though the list itself
             * is null when the field is.
             */
            operator fun invoke(r: ResponseReader) = SubscribedSku(
                r.objects(F[0]) { SkuList.invoke(it) }?.filterNotNull(),
            )
        }
    }

    data class SkuList(val skuId: Int?, val isSubscribed: Boolean?) {
        /**
         * Gives skuId as text, e.g. 1024 becomes "1024"; null when skuId is null.
         */
        val id: String? get() = skuId?.toString()
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], skuId); w.writeBoolean(F[1], isSubscribed) }
        companion object {
            private val F = arrayOf(int("skuId"), bool("isSubscribed"))
            operator fun invoke(r: ResponseReader) = SkuList(r.readInt(F[0]), r.readBoolean(F[1]))
        }
    }

    companion object {
        val DOCUMENT = "query Android_getBackInStock(\$shopId: Int!, \$salePageId: String!, \$userMemberKey: String!) { backInStock(shopId: \$shopId, salePageId: \$salePageId, userMemberKey: \$userMemberKey) { subscribedSku { skuList { skuId isSubscribed } } } }"
    }
}
