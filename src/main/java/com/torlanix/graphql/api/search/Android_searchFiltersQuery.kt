/*
 * Asks the server for the category filters of a keyword search and parses the reply into a tree of
 * fixed depth. Data holds searchFilters, which holds category, whose items are Category1 nodes.
 * Each level then nests the next type down, from ChildCategory through ChildCategory4, and every
 * level carries id, name and count. DOCUMENT fixes the depth: it selects items six times and
 * ChildCategory4 has no items field, so deeper categories are never requested. Each level reads
 * its fields through a private F array and passes its child list to a writer object named after
 * that level.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.graphql.api.type.SearchType
import h0.j_2

/** The filters offered for a keyword search: the category tree with the number of matching products per category. */
class Android_searchFiltersQuery(
    val shopId: Int,
    val keyword: String,
    val searchType: j_2<SearchType> = j_2(null, false),
    val queryOpts: j_2<SearchQueryOptions> = j_2(null, false),
) : GraphqlQuery<Android_searchFiltersQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // Variable writing is handed to VariablesMarshaller, which receives the whole query instance
    // and so has access to all four constructor values.
    override val variablesMarshaller get() = VariablesMarshaller(this)

    data class Data(val searchFilters: SearchFilters?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], searchFilters?.marshaller()) }
        companion object {
            private val F = arrayOf(
                obj("searchFilters", mapOf("shopId" to arg("shopId"), "keyword" to arg("keyword"), "searchType" to arg("searchType"), "queryOpts" to arg("queryOpts"))),
            )
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { SearchFilters.invoke(it) })
        }
    }

    data class SearchFilters(val category: Category?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], category?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("category"))
            operator fun invoke(r: ResponseReader) = SearchFilters(r.obj(F[0]) { Category.invoke(it) })
        }
    }

    data class Category(val items: List<Category1>?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.list(F[0], items, CategoryItemsWriter) }
        companion object {
            private val F = arrayOf(list("items"))
            /**
             * filterNotNull drops null entries, so items holds only parsed categories, while a
             * null list stays null. For example, a reply of [A, null, B] yields [A, B].
             */
            operator fun invoke(r: ResponseReader) = Category(r.objects(F[0]) { Category1.invoke(it) }?.filterNotNull())
        }
    }

    // First level of the tree. It has the same shape as the deeper levels but needs its own type,
    // because each level's items list has a different element type.
    data class Category1(val id: Int?, val name: String?, val count: Int?, val items: List<ChildCategory>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], count)
            w.list(F[3], items, Category1ItemsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("count"), list("items"))
            operator fun invoke(r: ResponseReader) = Category1(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
                r.objects(F[3]) { ChildCategory.invoke(it) }?.filterNotNull(),
            )
        }
    }

    data class ChildCategory(val id: Int?, val name: String?, val count: Int?, val items: List<ChildCategory1>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], count)
            w.list(F[3], items, ChildCategoryItemsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("count"), list("items"))
            operator fun invoke(r: ResponseReader) = ChildCategory(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
                r.objects(F[3]) { ChildCategory1.invoke(it) }?.filterNotNull(),
            )
        }
    }

    data class ChildCategory1(val id: Int?, val name: String?, val count: Int?, val items: List<ChildCategory2>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], count)
            w.list(F[3], items, ChildCategory1ItemsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("count"), list("items"))
            operator fun invoke(r: ResponseReader) = ChildCategory1(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
                r.objects(F[3]) { ChildCategory2.invoke(it) }?.filterNotNull(),
            )
        }
    }

    data class ChildCategory2(val id: Int?, val name: String?, val count: Int?, val items: List<ChildCategory3>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], count)
            w.list(F[3], items, ChildCategory2ItemsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("count"), list("items"))
            operator fun invoke(r: ResponseReader) = ChildCategory2(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
                r.objects(F[3]) { ChildCategory3.invoke(it) }?.filterNotNull(),
            )
        }
    }

    data class ChildCategory3(val id: Int?, val name: String?, val count: Int?, val items: List<ChildCategory4>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], count)
            w.list(F[3], items, ChildCategory3ItemsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("count"), list("items"))
            operator fun invoke(r: ResponseReader) = ChildCategory3(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
                r.objects(F[3]) { ChildCategory4.invoke(it) }?.filterNotNull(),
            )
        }
    }

    // Leaf level. DOCUMENT selects no items here, so the tree ends after six levels counting from
    // Category1.
    data class ChildCategory4(val id: Int?, val name: String?, val count: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeInt(F[2], count)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), int("count"))
            operator fun invoke(r: ResponseReader) = ChildCategory4(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
            )
        }
    }

    companion object {
        /**
         * To change the tree depth, this string needs one more or one fewer nesting of items, and
         * the level types must change to match. Each invoke reads exactly the child type that the
         * next level of the selection returns.
         */
        val DOCUMENT = "query Android_searchFilters(\$shopId: Int!, \$keyword: String!, \$searchType: SearchType, \$queryOpts: SearchQueryOptions) { searchFilters(shopId: \$shopId, keyword: \$keyword, searchType: \$searchType, queryOpts: \$queryOpts) { category { items { id name count items { id name count items { id name count items { id name count items { id name count items { id name count } } } } } } } } }"
    }
}
