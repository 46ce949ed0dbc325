package salepagecard

import app.api2.GraphqlFlowHelper
import com.torlanix.graphql.api.salePage.Android_salePageListingAdditionalInfoQuery
import com.torlanix.graphql.api.type.SalePageSourceType
import productinfo.ProductCardInfo

/** A sale page's card extras as the shop lists them: its promotion tags (with their member collections) and spec chart. */
class SalePageCardService {
    /** The card extras of shop [shopId]'s sale page [salePageCode] (its id, for a page that is not hidden). */
    suspend fun getSalePageCard(shopId: Int, salePageCode: String): ProductCardInfo =
        ProductCardInfo.from(
            GraphqlFlowHelper.executeQuery(
                Android_salePageListingAdditionalInfoQuery(
                    shopId = shopId,
                    saleCode = salePageCode,
                    sourceType = SalePageSourceType.ANDROIDAPP,
                ),
            )?.data,
        )
}
