/*
 * Turns one board's GraphQL detail response into screen models. getIxroRixDetail queries a single
 * work by primary id. It maps that work, the first board's related works, and the products that
 * have a sku. It stores them in three public fields and returns them together in an
 * IxroRixDetailWrapper. getStaffPrimaryId runs the same query with an empty filter and the work
 * switch off, and reads back only the work's primary id. The fields are overwritten only when a
 * response carries data, so they may still hold values from an earlier call.
 */
package app.ixrorix.detail

import app.api2.GraphqlFlowHelper
import com.apollographql.apollo.api.Input
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixDetailQuery
import com.torlanix.graphql.api.type.BoardWorkContentType
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.torlanix.graphql.api.type.WorkFilterType
import model.ImageSet
import model.StaffBoardData
import model.StaffBoardDetail
import model.StaffBoardDetailContent
import productcard.ProductCardEntity
import java.math.BigDecimal

class IxroRixDetailRepo {

    /**
     * These three fields are replaced together on each response with data, and left as they were
     * when the response or its data is null.
     */
    var work: StaffBoardDetail? = null
    var products: List<ProductCardEntity>? = null
    var works = emptyList<StaffBoardData>()

    suspend fun getIxroRixDetail(
        boardId: String,
        primaryId: String
    ): IxroRixDetailWrapper {
        // The single SINGLE filter keyed on primaryId narrows the work to the requested one, and
        // getWorkSwitch is true here, unlike in getStaffPrimaryId.
        val apolloCall = Android_getIxroRixDetailQuery(
            shopId = AppConfig2.getShopId(),
            worksPaging = Input.b(PagingInput(Input.absent(), 0)),
            contentPaging = Input.b(PagingInput(Input.b(6), 0)),
            filter = Input.b(
                listOf(
                    WorkFilterInput(
                        type = WorkFilterType.SINGLE,
                        key = "primaryId",
                        primaryIds = listOf(primaryId)
                    )
                )
            ),
            boardId = boardId,
            getWorkSwitch = true,
        )
        // A null response or null data skips all mapping and ends at the default wrapper below.
        val apolloResponse = GraphqlFlowHelper.fetch(apolloCall)
        apolloResponse?.data?.let {
            // A missing work sets the field to null, so the wrapper then carries no info; a
            // missing contents list becomes an empty list.
            this.work = it.work?.let { work ->
                StaffBoardDetail(
                    primaryTitle = work.primaryTitle.orEmpty(),
                    secondaryTitle = work.secondaryTitle.orEmpty(),
                    information = work.information.orEmpty(),
                    originImage = work.resizedMainImages?.origin.orEmpty(),
                    contents = work.contents?.filterNotNull()?.map { content ->
                        when (content.contentType) {
                            // Image and video contents both take the m-size resized image. Any
                            // other content type becomes Unknown, so the list keeps one entry per
                            // non-null content.
                            BoardWorkContentType.IMAGE -> {
                                StaffBoardDetailContent.Image(
                                    originImage = content.resizeImage?.m.orEmpty(),
                                )
                            }
                            BoardWorkContentType.VIDEO -> {
                                StaffBoardDetailContent.Video(
                                    originImage = content.resizeImage?.m.orEmpty(),
                                    url = content.video?.url.orEmpty(),
                                )
                            }
                            else -> StaffBoardDetailContent.Unknown
                        }
                    } ?: emptyList(),
                    videoContentIndex = work.videoContentIndex ?: -1
                )
            }

            // Only the first board's works are used. Each image set is read from the work's first
            // content, so a work with no contents gets four empty strings. A missing chain gives
            // an empty list.
            this.works = it.boardModule?.boardContent
                ?.boards?.firstOrNull()
                ?.workContent?.works
                ?.filterNotNull()
                ?.map { work ->
                    StaffBoardData(
                        workId = work?.workId.orEmpty(),
                        primaryId = work?.primaryId.orEmpty(),
                        primaryTitle = work?.primaryTitle.orEmpty(),
                        secondaryTitle = work?.secondaryTitle.orEmpty(),
                        information = work?.information.orEmpty(),
                        imageSet = ImageSet(
                            thumbnail = work?.contents?.firstOrNull()?.resizeImage?.s.orEmpty(),
                            small = work?.contents?.firstOrNull()?.resizeImage?.m.orEmpty(),
                            medium = work?.contents?.firstOrNull()?.resizeImage?.l.orEmpty(),
                            originImage = work?.contents?.firstOrNull()?.resizeImage?.origin.orEmpty(),
                        ),
                        hasVideoContent = work?.hasVideoContent ?: false,
                    )
                } ?: emptyList()

            // only products that carry a sku are shown
            this.products = it.work?.products?.let { products ->
                products.filterNotNull().filter { item -> item?.info?.skuId != null }
                    .map { product ->
                        with(product.info) {
                            // Price and suggested price are parsed from their string form, and a
                            // missing value becomes BigDecimal zero. Both picture fields repeat
                            // the single image url, and skuTitle is always empty.
                            ProductCardEntity(
                                salePageId = this?.salePageId ?: 0,
                                title = this?.name ?: "",
                                multiplePicUrls = listOf(this?.imageUrl ?: ""),
                                singlePicUrl = this?.imageUrl ?: "",
                                price = BigDecimal(this?.price?.toString() ?: "0"),
                                suggestPrice = BigDecimal(this?.suggestPrice?.toString() ?: "0"),
                                isSoldOut = this?.isSoldOut ?: false,
                                isComingSoon = this?.isComingSoon ?: false,
                                skuTitle = "",
                                skuText = this?.skuText ?: "",
                                brandName = this?.labelName ?: "",
                                soldOutActionType = BackInStockStatus.findByValue(this?.soldOutActionType)
                            )
                        }
                    }
            } ?: emptyList()

            // The wrapper reads the fields just assigned, and orEmpty turns a null product list
            // into an empty one.
            return IxroRixDetailWrapper(
                ixroRixInfo = this.work,
                singleItemList = this.products.orEmpty(),
                relatedWorks = this.works
            )
        }
        // This default wrapper is returned without touching the stored fields.
        return IxroRixDetailWrapper()
    }

    /**
     * An empty string is returned when there is no response, data, work or primary id.
     * FetchIxroRixDetailSuspend treats that blank result as "no detail" and publishes an empty
     * wrapper.
     */
    suspend fun getStaffPrimaryId(boardId: String): String {
        val apolloCall = Android_getIxroRixDetailQuery(
            shopId = AppConfig2.getShopId(),
            worksPaging = Input.b(PagingInput(Input.absent(), 0)),
            contentPaging = Input.b(PagingInput(Input.b(6), 0)),
            filter = Input.b(emptyList()),
            boardId = boardId,
            getWorkSwitch = false,
        )
        val apolloResponse = GraphqlFlowHelper.fetch(apolloCall)

        return apolloResponse?.data?.work?.primaryId ?: ""
    }

}
