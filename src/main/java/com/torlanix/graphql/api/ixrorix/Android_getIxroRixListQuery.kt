/*
 * Fetches one page of a shop's staff board works and maps the JSON response into nested, nullable
 * data classes. The nesting runs from Data to BoardModule, BoardContent and Board, then
 * WorkContent, which holds Work items (each with Content and ResizeImage) and a Paging object.
 * DOCUMENT is the request text, and variablesMarshaller sends shopId plus whichever optional
 * paging and filter inputs are defined. Each class keeps its field descriptors in a private F
 * array. Its invoke reads the response in F order into the constructor, and its marshaller writes
 * the same fields back at the same indices, so F, both methods and DOCUMENT must change together.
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
import com.torlanix.graphql.api.type.BoardWorkContentType
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import j0.f_2

/** A page of the shop's staff board works, optionally filtered. */
class Android_getIxroRixListQuery(
    val shopId: Int,
    val paginationChildInfo: Input<PagingInput> = Input.absent(),
    val paginationInfo: Input<PagingInput> = Input.absent(),
    val filterOptions: Input<out List<WorkFilterInput?>> = Input.absent(),
) : GraphqlQuery<Android_getIxroRixListQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // shopId is always written. The three optional inputs are written only when defined, so an
    // absent Input leaves that variable out of the request. A defined Input holding null passes a
    // null marshaller instead.
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        // paginationChildInfo pages the boards list, because it feeds boardContent's pagingOpts in
        // DOCUMENT. It does not page the works inside each board.
        if (paginationChildInfo.defined) w.a("paginationChildInfo", paginationChildInfo.value?.marshaller())
        // paginationInfo feeds workContent's pagingOpts, so the same paging settings apply to the
        // works of every returned board.
        if (paginationInfo.defined) w.a("paginationInfo", paginationInfo.value?.marshaller())
        // The list is wrapped in IxroRixDetailWorkFiltersMarshaller, which calls writeObject once
        // per entry, passing null for a null entry. A defined but null list passes null instead of
        // the wrapper.
        if (filterOptions.defined) w.b("filterOptions", filterOptions.value?.let { IxroRixDetailWorkFiltersMarshaller(it) })
    }

    // The root of the response. boardModule is requested with the shopId variable as its argument,
    // matching boardModule(shopId: $shopId) in DOCUMENT.
    data class Data(val boardModule: BoardModule?) : Operation.Data {
        /**
         * Delegates the nested object to BoardModule's marshaller. A null boardModule is written
         * as a null object.
         */
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], boardModule?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("boardModule", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { BoardModule.invoke(it) })
        }
    }

    data class BoardModule(val boardContent: BoardContent?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], boardContent?.marshaller()) }
        companion object {
            /**
             * The server argument is named pagingOpts, but the variable is paginationChildInfo.
             * This map is the only link between the two names, so it must match DOCUMENT.
             */
            private val F = arrayOf(obj("boardContent", mapOf("pagingOpts" to arg("paginationChildInfo"))))
            operator fun invoke(r: ResponseReader) = BoardModule(r.obj(F[0]) { BoardContent.invoke(it) })
        }
    }

    // Both the boards list and each element in it may be null.
    data class BoardContent(val boards: List<Board?>?) {
        /**
         * A null list skips the forEach. Null elements are still written, as null objects, so the
         * list keeps its positions.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], boards) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(list("boards"))
            /**
             * Each non-null list element is built by Board.invoke from its own reader.
             */
            operator fun invoke(r: ResponseReader) = BoardContent(r.objects(F[0]) { Board.invoke(it) })
        }
    }

    // One board, holding its id and the page of works inside it.
    data class Board(val id: String?, val workContent: WorkContent?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], id)
            w.writeObject(F[1], workContent?.marshaller())
        }
        companion object {
            /**
             * F[1] binds two arguments: pagingOpts comes from paginationInfo and filters comes
             * from filterOptions. As a result, every board's works are paged and filtered the same
             * way.
             */
            private val F = arrayOf(
                str("id"),
                obj("workContent", mapOf("pagingOpts" to arg("paginationInfo"), "filters" to arg("filterOptions"))),
            )
            operator fun invoke(r: ResponseReader) = Board(r.readString(F[0]), r.obj(F[1]) { WorkContent.invoke(it) })
        }
    }

    // A page of works together with the paging counters the server returned for it. Both
    // properties are read from the same workContent object.
    data class WorkContent(val works: List<Work?>?, val paging: Paging?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], works) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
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

    // All three counters are nullable Ints, so a missing value stays distinct from zero.
    data class Paging(val next: Int?, val length: Int?, val totalLength: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], next)
            w.writeInt(F[1], length)
            w.writeInt(F[2], totalLength)
        }
        companion object {
            private val F = arrayOf(int("next"), int("length"), int("totalLength"))
            operator fun invoke(r: ResponseReader) = Paging(r.readInt(F[0]), r.readInt(F[1]), r.readInt(F[2]))
        }
    }

    // F, the constructor, invoke and the marshaller all follow the same order. For example,
    // hasVideoContent is F[5] and is read with readBoolean, while contents is F[6] and is read as
    // a list of Content objects.
    data class Work(
        val workId: String?,
        val primaryId: String?,
        val primaryTitle: String?,
        val secondaryTitle: String?,
        val information: String?,
        val hasVideoContent: Boolean?,
        val contents: List<Content?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], workId)
            w.writeString(F[1], primaryId)
            w.writeString(F[2], primaryTitle)
            w.writeString(F[3], secondaryTitle)
            w.writeString(F[4], information)
            w.writeBoolean(F[5], hasVideoContent)
            w.writeList(F[6], contents) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(
                str("workId"), str("primaryId"), str("primaryTitle"), str("secondaryTitle"), str("information"),
                bool("hasVideoContent"), list("contents"),
            )
            operator fun invoke(r: ResponseReader) = Work(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
                r.readString(F[4]),
                r.readBoolean(F[5]),
                r.objects(F[6]) { Content.invoke(it) },
            )
        }
    }

    data class Content(val contentType: BoardWorkContentType?, val resizeImage: ResizeImage?) {
        /**
         * Writes contentType back as its rawValue string, the same form that invoke reads.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], contentType?.rawValue)
            w.writeObject(F[1], resizeImage?.marshaller())
        }
        companion object {
            private val F = arrayOf(str("contentType"), obj("resizeImage"))
            /**
             * The contentType string goes through BoardWorkContentType.safeValueOf only when it is
             * non-null. Otherwise the property stays null.
             */
            operator fun invoke(r: ResponseReader) = Content(
                r.readString(F[0])?.let { BoardWorkContentType.safeValueOf(it) },
                r.obj(F[1]) { ResizeImage.invoke(it) },
            )
        }
    }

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
         * Every name used in the F arrays above, including each arg(...) variable name, must
         * appear here with the same spelling and nesting. The reader only receives the fields this
         * text requests.
         */
        val DOCUMENT = "query Android_getIxroRixList(\$shopId: Int!, \$paginationChildInfo: PagingInput, \$paginationInfo: PagingInput, \$filterOptions: [WorkFilterInput]) { boardModule(shopId: \$shopId) { boardContent(pagingOpts: \$paginationChildInfo) { boards { id workContent(pagingOpts: \$paginationInfo, filters: \$filterOptions) { works { workId primaryId primaryTitle secondaryTitle information hasVideoContent contents { contentType resizeImage { s m l origin } } } paging { next length totalLength } } } } } }"
    }
}
