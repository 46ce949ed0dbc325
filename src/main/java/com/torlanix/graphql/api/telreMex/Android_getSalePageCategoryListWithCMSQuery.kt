/*
 * Builds the sale-page category query and parses its single salePageCategoryList object. All six
 * constructor values are always sent as variables, with defaults of useCache true, startIndex 0,
 * maxCount 0 and orderBy "Default", and the field passes each variable on as an argument of the
 * same name. The response object holds facts about the category, its child categories and a page
 * of sale pages, and each nested class reads and writes its fields in the order of its private F
 * array.
 */
package com.torlanix.graphql.api.telreMex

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
import j0.f_2

/**
 * A category's sale-page list: its name, parent and the parent's children, whether it can be
 * filtered, its product count, and the products from startIndex on (maxCount of them, in orderBy).
 */
class Android_getSalePageCategoryListWithCMSQuery(
    val shopId: Int,
    val categoryId: Int,
    val useCache: Boolean = true,
    val startIndex: Int = 0,
    val maxCount: Int = 0,
    val orderBy: String = "Default",
) : GraphqlQuery<Android_getSalePageCategoryListWithCMSQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // Every variable is written even at its default, so the optional ones in DOCUMENT are never
    // left out; for example, Android_getSalePageCategoryListWithCMSQuery(1, 2) sends startIndex 0,
    // maxCount 0 and orderBy "Default" explicitly.
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        w.c(categoryId, "categoryId")
        w.f(useCache, "useCache")
        w.c(startIndex, "startIndex")
        w.c(maxCount, "maxCount")
        w.writeString("orderBy", orderBy)
    }

    data class Data(val salePageCategoryList: SalePageCategoryList?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], salePageCategoryList?.marshaller()) }
        companion object {
            /**
             * associateWith turns the six names into a map from each name to arg(name), the same
             * arguments as writing them out one by one, such as "startIndex" to arg("startIndex").
             */
            private val F = arrayOf(obj("salePageCategoryList", listOf("shopId", "categoryId", "useCache", "startIndex", "maxCount", "orderBy").associateWith { arg(it) }))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { SalePageCategoryList.invoke(it) })
        }
    }

    // totalSize comes from its own field and is not computed from the size of salePageList.
    data class SalePageCategoryList(
        val categoryName: String?,
        val parentCategoryId: Int?,
        val isFilterEnabled: Boolean?,
        val totalSize: Int?,
        val childCategoryList: List<ChildCategory?>?,
        val salePageList: List<SalePage?>?,
    ) {
        /**
         * Lists are written element by element: a null list skips the loop, and a null element is
         * written as a null object.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], categoryName)
            w.writeInt(F[1], parentCategoryId)
            w.writeBoolean(F[2], isFilterEnabled)
            w.writeInt(F[3], totalSize)
            w.writeList(F[4], childCategoryList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
            w.writeList(F[5], salePageList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(str("categoryName"), int("parentCategoryId"), bool("isFilterEnabled"), int("totalSize"), list("childCategoryList"), list("salePageList"))
            operator fun invoke(r: ResponseReader) = SalePageCategoryList(
                r.readString(F[0]),
                r.readInt(F[1]),
                r.readBoolean(F[2]),
                r.readInt(F[3]),
                r.objects(F[4]) { ChildCategory.invoke(it) },
                r.objects(F[5]) { SalePage.invoke(it) },
            )
        }
    }

    data class ChildCategory(val id: Int?, val name: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"))
            operator fun invoke(r: ResponseReader) = ChildCategory(r.readInt(F[0]), r.readString(F[1]))
        }
    }

    // price and suggestPrice are both nullable Doubles, so either may be missing independently of
    // the other.
    data class SalePage(val salePageId: Int?, val title: String?, val picUrl: String?, val price: Double?, val suggestPrice: Double?, val isSoldOut: Boolean?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeString(F[2], picUrl)
            w.writeDouble(F[3], price)
            w.writeDouble(F[4], suggestPrice)
            w.writeBoolean(F[5], isSoldOut)
        }
        companion object {
            private val F = arrayOf(int("salePageId"), str("title"), str("picUrl"), dbl("price"), dbl("suggestPrice"), bool("isSoldOut"))
            /**
             * The constructor arguments follow F positionally: salePageId, title, picUrl, price,
             * suggestPrice, isSoldOut.
             */
            operator fun invoke(r: ResponseReader) = SalePage(
                r.readInt(F[0]), r.readString(F[1]), r.readString(F[2]), r.readDouble(F[3]), r.readDouble(F[4]), r.readBoolean(F[5]),
            )
        }
    }

    companion object {
        /**
         * Only shopId and categoryId are required in DOCUMENT; the rest are nullable variables,
         * which this class still always fills.
         */
        val DOCUMENT = "query Android_getSalePageCategoryListWithCMS(\$shopId: Int!, \$categoryId: Int!, \$useCache: Boolean, \$startIndex: Int, \$maxCount: Int, \$orderBy: String) { salePageCategoryList(shopId: \$shopId, categoryId: \$categoryId, useCache: \$useCache, startIndex: \$startIndex, maxCount: \$maxCount, orderBy: \$orderBy) { categoryName parentCategoryId isFilterEnabled totalSize childCategoryList { id name } salePageList { salePageId title picUrl price suggestPrice isSoldOut } } }"
    }
}
