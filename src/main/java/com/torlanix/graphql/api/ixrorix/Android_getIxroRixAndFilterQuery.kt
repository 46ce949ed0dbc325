/*
 * Fetches the shop's board module in one request: its boards, each board's filter groups with
 * their values, and a page of works with tags, content images and paging counters. Optional paging
 * and filter inputs arrive as Apollo Input values and are kept as boardPagingOpts, workPagingOpts
 * and workFilters, which the field tables bind to by name. Reading walks Data, BoardModule,
 * BoardContent, Board, then Filter and Data1 or WorkContent, Work, Content and ResizeImage, each
 * invoke pulling fields by F index. marshaller walks the same tree back out, passing named list
 * marshallers to list for the list fields.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.Input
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
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.strings
import com.torlanix.graphql.api.type.BoardWorkContentType
import com.torlanix.graphql.api.type.KeyInput
import com.torlanix.graphql.api.type.PagingInput
import h0.j_2

/** The shop's staff board with its filters (sort, content, brand) and a page of its works. */
class Android_getIxroRixAndFilterQuery(
    val shopId: Int,
    boardPaging: Input<PagingInput> = Input.absent(),
    workPaging: Input<PagingInput> = Input.absent(),
    filters: Input<out List<KeyInput?>> = Input.absent(),
) : GraphqlQuery<Android_getIxroRixAndFilterQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // Each property pairs the Input's value with its defined flag; with the default Input.absent()
    // the value is null and defined is false.
    val boardPagingOpts = j_2(boardPaging.value, boardPaging.defined)
    val workPagingOpts = j_2(workPaging.value, workPaging.defined)
    val workFilters = j_2(filters.value, filters.defined)
    // A new marshaller wrapping this query is made each time the property is read.
    override val variablesMarshaller get() = IxroRixAndFilterVariablesMarshaller(this)

    data class Data(val boardModule: BoardModule?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], boardModule?.marshaller()) }
        companion object {
            /**
             * boardModule takes shopId from the operation variable of that name.
             */
            private val F = arrayOf(obj("boardModule", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { BoardModule.invoke(it) })
        }
    }

    data class BoardModule(val boardContent: BoardContent?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], boardContent?.marshaller()) }
        companion object {
            /**
             * pagingOpts here is bound to boardPagingOpts, while workContent below binds the
             * separate workPagingOpts, so boards and works take separate paging variables.
             */
            private val F = arrayOf(obj("boardContent", mapOf("pagingOpts" to arg("boardPagingOpts"))))
            operator fun invoke(r: ResponseReader) = BoardModule(r.obj(F[0]) { BoardContent.invoke(it) })
        }
    }

    data class BoardContent(val boards: List<Board?>?) {
        /**
         * List fields go through the list extension in GraphqlQuery with a named list marshaller,
         * which receives the items and an item writer.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.list(F[0], boards, IxroRixAndFilterBoardListMarshaller) }
        companion object {
            private val F = arrayOf(list("boards"))
            /**
             * Null boards in the response are kept as null entries.
             */
            operator fun invoke(r: ResponseReader) = BoardContent(r.objects(F[0]) { Board.invoke(it) })
        }
    }

    data class Board(val id: String?, val filters: List<Filter?>?, val workContent: WorkContent?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], id)
            w.list(F[1], filters, IxroRixAndFilterFilterListMarshaller)
            w.writeObject(F[2], workContent?.marshaller())
        }
        companion object {
            /**
             * The order is id, filters, workContent; the workContent arguments carry both the work
             * paging and the work filters variables.
             */
            private val F = arrayOf(
                str("id"), list("filters"),
                obj("workContent", mapOf("pagingOpts" to arg("workPagingOpts"), "filters" to arg("workFilters"))),
            )
            operator fun invoke(r: ResponseReader) = Board(
                r.readString(F[0]),
                r.objects(F[1]) { Filter.invoke(it) },
                r.obj(F[2]) { WorkContent.invoke(it) },
            )
        }
    }

    // Read from filters { key data { value type displayValue } }; Data1 is the item type of data,
    // named apart from the query's Data root.
    data class Filter(val key: String?, val data: List<Data1?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], key)
            w.list(F[1], data, IxroRixAndFilterData1ListMarshaller)
        }
        companion object {
            private val F = arrayOf(str("key"), list("data"))
            operator fun invoke(r: ResponseReader) = Filter(r.readString(F[0]), r.objects(F[1]) { Data1.invoke(it) })
        }
    }

    // value, type and displayValue stay raw strings; type is not mapped to an enum here, unlike
    // contentType.
    data class Data1(val value: String?, val type: String?, val displayValue: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], value)
            w.writeString(F[1], type)
            w.writeString(F[2], displayValue)
        }
        companion object {
            private val F = arrayOf(str("value"), str("type"), str("displayValue"))
            operator fun invoke(r: ResponseReader) = Data1(r.readString(F[0]), r.readString(F[1]), r.readString(F[2]))
        }
    }

    // works and paging sit side by side, so one read gives a page of works together with its next,
    // length and totalLength counters.
    data class WorkContent(val works: List<Work?>?, val paging: Paging?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.list(F[0], works, IxroRixAndFilterWorkListMarshaller)
            w.writeObject(F[1], paging?.marshaller())
        }
        companion object {
            private val F = arrayOf(list("works"), obj("paging"))
            operator fun invoke(r: ResponseReader) = WorkContent(
                r.objects(F[0]) { Work.invoke(it) },
                r.obj(F[1]) { Paging.invoke(it) },
            )
        }
    }

    data class Paging(val next: Int?, val length: Int?, val totalLength: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], next)
            w.writeInt(F[1], length)
            w.writeInt(F[2], totalLength)
        }
        companion object {
            private val F = arrayOf(int("next"), int("length"), int("totalLength"))
            /**
             * Each counter is an optional Int; nothing is computed from them here.
             */
            operator fun invoke(r: ResponseReader) = Paging(r.readInt(F[0]), r.readInt(F[1]), r.readInt(F[2]))
        }
    }

    data class Work(
        val workId: String?,
        val primaryId: String?,
        val primaryTitle: String?,
        val secondaryTitle: String?,
        val information: String?,
        val hasVideoContent: Boolean?,
        val tags: List<String?>?,
        val contents: List<Content?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], workId)
            w.writeString(F[1], primaryId)
            w.writeString(F[2], primaryTitle)
            w.writeString(F[3], secondaryTitle)
            w.writeString(F[4], information)
            w.writeBoolean(F[5], hasVideoContent)
            w.list(F[6], tags, IxroRixAndFilterStringListMarshaller)
            w.list(F[7], contents, IxroRixAndFilterContentListMarshaller)
        }
        companion object {
            private val F = arrayOf(
                str("workId"), str("primaryId"), str("primaryTitle"), str("secondaryTitle"), str("information"),
                bool("hasVideoContent"), list("tags"), list("contents"),
            )
            operator fun invoke(r: ResponseReader) = Work(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
                r.readString(F[4]),
                r.readBoolean(F[5]),
                r.strings(F[6]),
                r.objects(F[7]) { Content.invoke(it) },
            )
        }
    }

    data class Content(val contentType: BoardWorkContentType?, val resizeImage: ResizeImage?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], contentType?.rawValue)
            w.writeObject(F[1], resizeImage?.marshaller())
        }
        companion object {
            private val F = arrayOf(str("contentType"), obj("resizeImage"))
            /**
             * contentType is read as a string, turned into BoardWorkContentType with safeValueOf
             * and written back as its rawValue; an absent string gives a null type.
             */
            operator fun invoke(r: ResponseReader) = Content(
                r.readString(F[0])?.let { BoardWorkContentType.safeValueOf(it) },
                r.obj(F[1]) { ResizeImage.invoke(it) },
            )
        }
    }

    // Four optional strings s, m, l and origin, read and written in that F order.
    data class ResizeImage(val s: String?, val m: String?, val l: String?, val origin: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], s)
            w.writeString(F[1], m)
            w.writeString(F[2], l)
            w.writeString(F[3], origin)
        }
        companion object {
            private val F = arrayOf(str("s"), str("m"), str("l"), str("origin"))
            operator fun invoke(r: ResponseReader) = ResizeImage(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
            )
        }
    }

    companion object {
        /**
         * The $ variables here are the names that arg binds in the F tables and that the variables
         * marshaller has to supply.
         */
        val DOCUMENT = "query Android_getIxroRixAndFilter(\$shopId: Int!, \$boardPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput]) { boardModule(shopId: \$shopId) { boardContent(pagingOpts: \$boardPagingOpts) { boards { id filters { key data { value type displayValue } } workContent(pagingOpts: \$workPagingOpts, filters: \$workFilters) { works { workId primaryId primaryTitle secondaryTitle information hasVideoContent tags contents { contentType resizeImage { s m l origin } } } paging { next length totalLength } } } } } }"
    }
}
