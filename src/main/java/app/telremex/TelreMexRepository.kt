package app.telremex

import categorydata.CategoryListData
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.graphql.api.telreMex.Android_getSalePageCategoryListWithCMSQuery
import graphql.GraphQLFlows
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import salepage.SalePageItem

/** Loads a category's sale-page list, one page at a time. */
class TelreMexRepository {
    /** The products of page [pageIndex] (from 0); an error the server names fails the flow with a DisplayCodeException. */
    fun getTelreMex(shopId: Int, pageIndex: Int, request: TelreMexRequest): Flow<List<SalePageItem>> {
        val query = Android_getSalePageCategoryListWithCMSQuery(
            shopId,
            request.categoryId,
            startIndex = pageIndex * PAGE_SIZE,
            maxCount = PAGE_SIZE,
            orderBy = request.orderBy.orderType,
        )
        return GraphQLFlows.salePageCategoryListFlow(query).map { response ->
            response.errors?.firstOrNull()?.let { throw DisplayCodeException(it.message) }
            response.data?.salePageCategoryList?.salePageList.orEmpty().filterNotNull().map {
                SalePageItem(
                    it.salePageId ?: 0,
                    it.title.orEmpty(),
                    it.picUrl.orEmpty(),
                    BigDecimal.valueOf(it.price ?: 0.0),
                    BigDecimal.valueOf(it.suggestPrice ?: 0.0),
                    it.isSoldOut == true,
                )
            }
        }
    }

    /** The title, tab row and paging of the first load; a category without a parent has no tabs. */
    fun toCategoryListData(data: Android_getSalePageCategoryListWithCMSQuery.Data): CategoryListData {
        val list = data.salePageCategoryList
        return CategoryListData(
            hasTitle = list?.categoryName != null,
            title = list?.categoryName.orEmpty(),
            hasCategoryTabs = list?.childCategoryList != null,
            childCategories = list?.childCategoryList.orEmpty().filterNotNull().map { CategoryListData.ChildCategory(it.id ?: 0, it.name) },
            parentCategoryId = list?.parentCategoryId ?: 0,
            pageInfo = CategoryListData.PageInfo(list?.totalSize ?: 0, PAGE_SIZE),
            isFilterEnabled = list?.isFilterEnabled,
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
