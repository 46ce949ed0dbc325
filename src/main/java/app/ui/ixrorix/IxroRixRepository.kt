/*
 * Fetches a shop's board through GraphQL and turns the first returned board into an IxroRixResult
 * of works, paging data and, for one query, filter groups. Both loaders send the shop id from
 * AppConfig, a fixed first paging input, the caller's paging input and the works keys, then run
 * the query through executeQuery. The class holds no fields, so calls share no state and may run
 * in any order.
 */
package app.ui.ixrorix

import app.api2.executeQuery
import app.ui.ixrorix.model.FilterGroup
import app.ui.ixrorix.model.FilterItem
import app.ui.ixrorix.model.ImageSet
import app.ui.ixrorix.model.PagingInfo
import app.ui.ixrorix.model.IxroRixData
import app.ui.ixrorix.model.IxroRixResult
import com.apollographql.apollo.api.Input
import com.torlanix.base.config.AppConfig
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixAndFilterQuery
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery
import com.torlanix.graphql.api.type.KeyInput
import com.torlanix.graphql.api.type.PagingInput

/**
 * 讀取員工看板的作品清單與篩選條件
 */
class IxroRixRepository {

    /**
     * Builds one FilterItem per entry of data, each stamped with the group's key; a filter with
     * key "k" and two entries gives two items with key "k". A null filter or null data yields an
     * empty list, and a null entry still adds an item with null fields.
     */
    private fun Android_getIxroRixAndFilterQuery.Filter?.toFilterItems(): ArrayList<FilterItem> {
        val list = arrayListOf<FilterItem>()
        this?.let { f ->
            f.data?.forEach {
                list.add(
                    FilterItem(
                        key = f.key,
                        value = it?.value,
                        type = it?.type,
                        displayValue = it?.displayValue
                    )
                )
            }
        }
        return list
    }

    suspend fun loadBoardAndFilters(pagingInput: PagingInput, works: ArrayList<KeyInput?>?): IxroRixResult {
        // The first paging argument is always built with an absent first field and 0, while the
        // caller's pagingInput goes in the next slot.
        val query = Android_getIxroRixAndFilterQuery(
            AppConfig.getShopId(),
            Input.optional(PagingInput(Input.absent(), 0)),
            Input.optional(pagingInput),
            Input.optional(works)
        )
        // A null response or any null link down to boards ends in the empty IxroRixResult below.
        val response = executeQuery(query)
        // Only the first board is read; an empty boards list falls back to an empty IxroRixResult.
        return response?.data?.boardModule?.boardContent?.boards?.firstOrNull()?.let { board ->
            val filterItems: List<Android_getIxroRixAndFilterQuery.Filter?>? = board.filters
            // Filters are read by position: index 0 is sort, 1 is content, 2 is brand. A null
            // filters list gives three empty groups.
            val g = FilterGroup(
                sortFilter = filterItems?.get(0).toFilterItems(),
                contentFilter = filterItems?.get(1).toFilterItems(),
                brandFilter = filterItems?.get(2).toFilterItems()
            )
            // Null works are dropped first, and each missing text field becomes "" so
            // IxroRixData gets no nulls.
            val boards = board.workContent?.works?.filterNotNull()?.map {
                IxroRixData(
                    id = it?.workId ?: "",
                    authorId = it?.primaryId ?: "",
                    authorName = it?.primaryTitle ?: "",
                    title = it?.secondaryTitle ?: "",
                    description = it?.information ?: "",
                    imageSet = it?.contents?.firstOrNull()?.resizeImage.let { image ->
                        ImageSet(
                            imageS = image?.s ?: "",
                            imageM = image?.m ?: "",
                            imageL = image?.l ?: "",
                            imageFull = image?.origin ?: ""
                        )
                    },
                    hasVideo = it?.hasVideoContent ?: false
                )
            }?.toMutableList() ?: arrayListOf()
            // This return exits loadBoardAndFilters itself, so the trailing IxroRixResult()
            // applies only when no board is found.
            return IxroRixResult(
                items = boards,
                pagingInfo = PagingInfo(
                    next = board.workContent?.paging?.next,
                    length = board.workContent?.paging?.length,
                    totalLength = board.workContent?.paging?.totalLength
                ),
                filterGroup = g
            )
        } ?: IxroRixResult()
    }

    /**
     * Same request shape as loadBoardAndFilters, but it uses the list query and returns no filter
     * group.
     */
    suspend fun loadWorks(pagingInput: PagingInput, works: ArrayList<KeyInput?>?): IxroRixResult {
        val query = Android_getIxroRixListQuery(
            AppConfig.getShopId(),
            Input.optional(PagingInput(Input.absent(), 0)),
            Input.optional(pagingInput),
            Input.optional(works)
        )
        val response = executeQuery(query)
        return response?.data?.boardModule?.boardContent?.boards?.firstOrNull()?.let { board ->
            val workContent = board.workContent ?: return IxroRixResult()
            val boards = workContent.works?.filterNotNull()?.map {
                // Mapping each work is left to IxroRixData.from, not done field by field as in
                // loadBoardAndFilters.
                IxroRixData.from(it)
            }?.toMutableList() ?: arrayListOf()
            // Returning here exits loadWorks, so the trailing IxroRixResult() is used only when no
            // board is found.
            return IxroRixResult(
                items = boards,
                pagingInfo = PagingInfo(
                    next = workContent.paging?.next,
                    length = workContent.paging?.length,
                    totalLength = workContent.paging?.totalLength
                )
            )
        } ?: IxroRixResult()
    }
}
