/*
 * Loads one board work by shop and id with its main images, contents (images and video) and
 * products. Only when the isLoadBoardModule variable is true does it also load the board module
 * with a page of the boards' works. The board branch runs through BoardModule, BoardContent,
 * Board, WorkContent, Work1 and Content1. The detail branch runs Work to ResizedMainImages,
 * Content to ResizeImage and Video, and Product to Info. Each type reads its fields by F index in
 * invoke and writes them in the same order in marshaller.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.Input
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
import com.torlanix.graphql.api.type.BoardWorkContentType
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import h0.j_2

/** One staff board work with its contents and products, plus (when asked) the board's other works. */
class Android_getIxroRixDetailQuery(
    val shopId: Int,
    worksPaging: Input<PagingInput> = Input.absent(),
    contentPaging: Input<PagingInput> = Input.absent(),
    filter: Input<List<WorkFilterInput?>> = Input.absent(),
    boardId: String,
    getWorkSwitch: Boolean,
) : GraphqlQuery<Android_getIxroRixDetailQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // The constructor inputs are renamed to the document's variables: worksPaging becomes
    // boardPagingOpts, contentPaging becomes workPagingOpts and filter becomes workFilters. Each
    // pairs the Input's value with its defined flag.
    val boardPagingOpts = j_2(worksPaging.value, worksPaging.defined)
    val workPagingOpts = j_2(contentPaging.value, contentPaging.defined)
    val workFilters = j_2(filter.value, filter.defined)
    // The boardId argument is held as workId, the name that the work field's arg binding and the
    // $workId variable use.
    val workId = boardId
    // Named after the @include variable on boardModule in F and DOCUMENT.
    val isLoadBoardModule = getWorkSwitch
    // A new marshaller wrapping this query is built each time the property is read.
    override val variablesMarshaller get() = IxroRixDetailVariablesMarshaller(this)

    data class Data(val boardModule: BoardModule?, val work: Work?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(F[0], boardModule?.marshaller())
            w.writeObject(F[1], work?.marshaller())
        }
        companion object {
            /**
             * The third argument of obj makes boardModule conditional: the reader looks up
             * isLoadBoardModule among the operation's variables and, when it is false, skips the
             * field, so boardModule is null. work has no condition and is keyed by shopId and
             * workId.
             */
            private val F = arrayOf(
                obj("boardModule", mapOf("shopId" to arg("shopId")), "isLoadBoardModule"),
                obj("work", mapOf("shopId" to arg("shopId"), "workId" to arg("workId"))),
            )
            /**
             * Both root fields are read independently; a null boardModule does not affect work.
             */
            operator fun invoke(r: ResponseReader) = Data(
                r.obj(F[0]) { BoardModule.invoke(it) },
                r.obj(F[1]) { Work.invoke(it) },
            )
        }
    }

    // Present only when the @include condition holds; its path matches the listing query but uses
    // this query's own types.
    data class BoardModule(val boardContent: BoardContent?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], boardContent?.marshaller()) }
        companion object {
            /**
             * As in the board listing query, pagingOpts takes boardPagingOpts.
             */
            private val F = arrayOf(obj("boardContent", mapOf("pagingOpts" to arg("boardPagingOpts"))))
            operator fun invoke(r: ResponseReader) = BoardModule(r.obj(F[0]) { BoardContent.invoke(it) })
        }
    }

    data class BoardContent(val boards: List<Board?>?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.list(F[0], boards, IxroRixDetailBoardListMarshaller) }
        companion object {
            private val F = arrayOf(list("boards"))
            operator fun invoke(r: ResponseReader) = BoardContent(r.objects(F[0]) { Board.invoke(it) })
        }
    }

    data class Board(val id: String?, val workContent: WorkContent?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], id)
            w.writeObject(F[1], workContent?.marshaller())
        }
        companion object {
            /**
             * Unlike the listing query's Board, no filters are selected here, only id and the
             * filtered, paged workContent.
             */
            private val F = arrayOf(
                str("id"),
                obj("workContent", mapOf("pagingOpts" to arg("workPagingOpts"), "filters" to arg("workFilters"))),
            )
            operator fun invoke(r: ResponseReader) = Board(r.readString(F[0]), r.obj(F[1]) { WorkContent.invoke(it) })
        }
    }

    // works uses Work1, the lighter item type without products, so it is not the same class as the
    // root work.
    data class WorkContent(val works: List<Work1?>?, val paging: Paging?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.list(F[0], works, IxroRixDetailWork1ListMarshaller)
            w.writeObject(F[1], paging?.marshaller())
        }
        companion object {
            private val F = arrayOf(list("works"), obj("paging"))
            operator fun invoke(r: ResponseReader) = WorkContent(
                r.objects(F[0]) { Work1.invoke(it) },
                r.obj(F[1]) { Paging.invoke(it) },
            )
        }
    }

    // Holds the same three counters as in the listing query, as a separate class in this query's
    // namespace.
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

    // Has seven fields and no tags or products; its contents are Content1 items without video.
    data class Work1(
        val workId: String?,
        val primaryId: String?,
        val primaryTitle: String?,
        val secondaryTitle: String?,
        val information: String?,
        val hasVideoContent: Boolean?,
        val contents: List<Content1?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], workId)
            w.writeString(F[1], primaryId)
            w.writeString(F[2], primaryTitle)
            w.writeString(F[3], secondaryTitle)
            w.writeString(F[4], information)
            w.writeBoolean(F[5], hasVideoContent)
            w.list(F[6], contents, IxroRixDetailContent1ListMarshaller)
        }
        companion object {
            private val F = arrayOf(
                str("workId"), str("primaryId"), str("primaryTitle"), str("secondaryTitle"), str("information"),
                bool("hasVideoContent"), list("contents"),
            )
            operator fun invoke(r: ResponseReader) = Work1(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
                r.readString(F[4]),
                r.readBoolean(F[5]),
                r.objects(F[6]) { Content1.invoke(it) },
            )
        }
    }

    data class Content1(val contentType: BoardWorkContentType?, val resizeImage: ResizeImage?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], contentType?.rawValue)
            w.writeObject(F[1], resizeImage?.marshaller())
        }
        companion object {
            private val F = arrayOf(str("contentType"), obj("resizeImage"))
            /**
             * contentType goes through BoardWorkContentType.safeValueOf on read and rawValue on
             * write; null stays null.
             */
            operator fun invoke(r: ResponseReader) = Content1(
                r.readString(F[0])?.let { BoardWorkContentType.safeValueOf(it) },
                r.obj(F[1]) { ResizeImage.invoke(it) },
            )
        }
    }

    // The requested work itself has nine fields in F order, with resizedMainImages as a nested
    // object and videoContentIndex as an optional Int.
    data class Work(
        val workId: String?,
        val primaryId: String?,
        val primaryTitle: String?,
        val secondaryTitle: String?,
        val information: String?,
        val resizedMainImages: ResizedMainImages?,
        val videoContentIndex: Int?,
        val contents: List<Content?>?,
        val products: List<Product?>?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], workId)
            w.writeString(F[1], primaryId)
            w.writeString(F[2], primaryTitle)
            w.writeString(F[3], secondaryTitle)
            w.writeString(F[4], information)
            w.writeObject(F[5], resizedMainImages?.marshaller())
            w.writeInt(F[6], videoContentIndex)
            w.list(F[7], contents, IxroRixDetailContentListMarshaller)
            w.list(F[8], products, IxroRixDetailProductListMarshaller)
        }
        companion object {
            /**
             * Indices 0 to 8 must stay in step with the constructor order in invoke and the writes
             * in marshaller; a shift reads a field into the wrong property.
             */
            private val F = arrayOf(
                str("workId"), str("primaryId"), str("primaryTitle"), str("secondaryTitle"), str("information"),
                obj("resizedMainImages"), int("videoContentIndex"), list("contents"), list("products"),
            )
            /**
             * resizedMainImages is read with obj, contents and products with objects, so null
             * entries inside those lists are kept.
             */
            operator fun invoke(r: ResponseReader) = Work(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
                r.readString(F[4]),
                r.obj(F[5]) { ResizedMainImages.invoke(it) },
                r.readInt(F[6]),
                r.objects(F[7]) { Content.invoke(it) },
                r.objects(F[8]) { Product.invoke(it) },
            )
        }
    }

    // Holds the same four strings as ResizeImage but as a separate type, matching the
    // resizedMainImages selection.
    data class ResizedMainImages(val s: String?, val m: String?, val l: String?, val origin: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], s)
            w.writeString(F[1], m)
            w.writeString(F[2], l)
            w.writeString(F[3], origin)
        }
        companion object {
            private val F = arrayOf(str("s"), str("m"), str("l"), str("origin"))
            operator fun invoke(r: ResponseReader) = ResizedMainImages(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
            )
        }
    }

    // Detail content adds a video object beside the image; either may be null.
    data class Content(val contentType: BoardWorkContentType?, val resizeImage: ResizeImage?, val video: Video?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], contentType?.rawValue)
            w.writeObject(F[1], resizeImage?.marshaller())
            w.writeObject(F[2], video?.marshaller())
        }
        companion object {
            private val F = arrayOf(str("contentType"), obj("resizeImage"), obj("video"))
            /**
             * video is read as its own object; a content without video yields video null.
             */
            operator fun invoke(r: ResponseReader) = Content(
                r.readString(F[0])?.let { BoardWorkContentType.safeValueOf(it) },
                r.obj(F[1]) { ResizeImage.invoke(it) },
                r.obj(F[2]) { Video.invoke(it) },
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
            /**
             * Defined apart from ResizedMainImages though the fields match, so a value of one
             * cannot be passed where the other is expected.
             */
            operator fun invoke(r: ResponseReader) = ResizeImage(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
            )
        }
    }

    data class Video(val url: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], url) }
        companion object {
            private val F = arrayOf(str("url"))
            operator fun invoke(r: ResponseReader) = Video(r.readString(F[0]))
        }
    }

    // Each product wraps a single info object; a null info reads as Product(null).
    data class Product(val info: Info?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], info?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("info"))
            operator fun invoke(r: ResponseReader) = Product(r.obj(F[0]) { Info.invoke(it) })
        }
    }

    data class Info(
        val salePageId: Int?,
        val skuId: Int?,
        val name: String?,
        val imageUrl: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val isSoldOut: Boolean?,
        val isComingSoon: Boolean?,
        val skuText: String?,
        val labelName: String?,
        val soldOutActionType: String?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeInt(F[1], skuId)
            w.writeString(F[2], name)
            w.writeString(F[3], imageUrl)
            w.writeDouble(F[4], price)
            w.writeDouble(F[5], suggestPrice)
            w.writeBoolean(F[6], isSoldOut)
            w.writeBoolean(F[7], isComingSoon)
            w.writeString(F[8], skuText)
            w.writeString(F[9], labelName)
            w.writeString(F[10], soldOutActionType)
        }
        companion object {
            /**
             * Eleven fields at indices 0 to 10: two Ints, two Doubles, two Booleans and five
             * strings, each optional; soldOutActionType stays a raw string.
             */
            private val F = arrayOf(
                int("salePageId"), int("skuId"), str("name"), str("imageUrl"), dbl("price"), dbl("suggestPrice"),
                bool("isSoldOut"), bool("isComingSoon"), str("skuText"), str("labelName"), str("soldOutActionType"),
            )
            /**
             * Reads straight through F in order; price and suggestPrice come back as Double and
             * are not rounded or formatted here.
             */
            operator fun invoke(r: ResponseReader) = Info(
                r.readInt(F[0]),
                r.readInt(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
                r.readDouble(F[4]),
                r.readDouble(F[5]),
                r.readBoolean(F[6]),
                r.readBoolean(F[7]),
                r.readString(F[8]),
                r.readString(F[9]),
                r.readString(F[10]),
            )
        }
    }

    companion object {
        val DOCUMENT = "query Android_getIxroRixDetail(\$shopId: Int!, \$boardPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput], \$workId: String!, \$isLoadBoardModule: Boolean!) { boardModule(shopId: \$shopId) @include(if: \$isLoadBoardModule) { boardContent(pagingOpts: \$boardPagingOpts) { boards { id workContent(pagingOpts: \$workPagingOpts, filters: \$workFilters) { works { workId primaryId primaryTitle secondaryTitle information hasVideoContent contents { contentType resizeImage { s m l origin } } } paging { next length totalLength } } } } } work(shopId: \$shopId, workId: \$workId) { workId primaryId primaryTitle secondaryTitle information resizedMainImages { s m l origin } videoContentIndex contents { contentType resizeImage { s m l origin } video { url } } products { info { salePageId skuId name imageUrl price suggestPrice isSoldOut isComingSoon skuText labelName soldOutActionType } } } }"
    }
}
