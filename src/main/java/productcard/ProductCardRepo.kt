/*
 * Fetches product card data and changes cart contents through web, CDN, GraphQL and shopping cart
 * services, all scoped to one shop id. getProductInfo chains two calls: the sale page info comes
 * first, then real-time data keyed by the salePageId it returned. The cart writes set CartState
 * dirty before their request, then map the service return code into CartResult or CartQtyResult. A
 * null response body becomes a Failed or empty value instead of an exception.
 */
package productcard

import app.api2.GraphqlFlowHelper
import app.api2.WebApiClient
import productinfo.ProductCardInfo
import cartstate.CartState
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest
import com.torlanix.graphql.api.salePage.Android_salePageListingAdditionalInfoQuery
import com.torlanix.graphql.api.type.SalePageSourceType
import shoppingcart.ShoppingCartApiClient

internal class ProductCardRepo {

    /**
     * Read once when the repo is built, so later config changes are not seen by this instance.
     */
    private val shopId = AppConfig2.getShopId()

    suspend fun getProductInfo(salePageCode: String): SalePageWrapper {
        val wrapper = getSalePageV2Info(
            shopId = shopId,
            saleCode = salePageCode,
        )
        // An empty wrapper returns early, so no real-time request is made with its salePageId.
        if (wrapper == SalePageWrapper.EMPTY) {
            return wrapper
        }
        val salePageId = wrapper.salePageId
        // A null response or body falls back to SalePageRealTimeData.EMPTY, so a wrapper is still
        // returned.
        val realTimeData = WebApiClient.getWebApiService().getSalePageRealTimeData(salePageId = salePageId)?.body() ?: SalePageRealTimeData.EMPTY
        return SalePageWrapper(
            wrapper.salePageInfo,
            realTimeData,
        )
    }

    suspend fun getProductAdditionalInfo(salePageCode: String): ProductCardInfo {
        // When the query result is null, null data is passed to ProductCardInfo.from.
        return ProductCardInfo.from(
            GraphqlFlowHelper.executeQuery(
                Android_salePageListingAdditionalInfoQuery(
                    shopId = shopId,
                    saleCode = salePageCode,
                    sourceType = SalePageSourceType.ANDROIDAPP,
                ),
            )?.data,
        )
    }

    suspend fun getRegularOrderInfo(salePageCode: String): SalePageRegularOrder? {
        val response = WebApiClient.getWebCdnService().getRegularSalePageSetting(shopId = shopId, saleCode = salePageCode).body()
        // Only API0001 yields data; any other code, or a null body, gives null.
        if ("API0001" == response?.returnCode) {
            return response.data
        }
        return null
    }

    suspend fun addToCart(salePageId: Int, skuId: Int): CartResult {
        // The flag is set before the request, so it stays set even when the add fails.
        CartState.isDirty = true
        val response = ShoppingCartApiClient.getShoppingCartService().getAddToShoppingCartCoroutine(
            AddToShoppingCartRequest(
                shopId = shopId,
                salePageId = salePageId,
                skuId = skuId,
                qty = 1,
                certificationId = "",
                isOversea = 0,
                isSamsungAccess = true,
                partialPrepaidPrice = null,
            ),
        )
        val body = response.body()

        if (body == null) {
            return CartResult.Failed("")
        } else {
            // API5101 is the only success code here; any other code fails with the server Message,
            // or an empty string if it is null.
            return if ("API5101" == body.ReturnCode) {
                CartResult.Success
            } else {
                CartResult.Failed(body.Message.orEmpty())
            }
        }
    }

    suspend fun modifyCartItemQty(salePageId: Int, skuId: Int, qty: Int): CartQtyResult {
        CartState.isDirty = true
        val body = ShoppingCartApiClient.getShoppingCartService().modifyShoppingCartItemQty(
            shopId = shopId,
            requestData = ModifyShoppingCartItemRequest(
                shopId = shopId,
                salePageId = salePageId,
                skuId = skuId,
                qty = qty,
            ),
        ).body()

        val code = body?.returnCode
        return when {
            "API5101" == code -> {
                CartQtyResult.Success
            }

            "API5110" == code -> {
                val item = body?.data?.shoppingCartItem
                CartQtyResult.Warning(
                    salePageId = item?.salePageId ?: 0,
                    qty = item?.qty ?: 0,
                    message = body?.message ?: "",
                )
            }

            else -> {
                // Covers a null body as well, giving Failed with an empty message.
                CartQtyResult.Failed(body?.message ?: "")
            }
        }
    }

    /**
     * Gives SalePageWrapper.EMPTY when the call, the body, or the return code check fails;
     * getProductInfo tests for this value with ==.
     */
    suspend fun getSalePageV2Info(shopId: Int, saleCode: String): SalePageWrapper {
        val deviceType = AppConfig2.deviceType
        return WebApiClient.getSalePageV2Info2(shopId, saleCode, deviceType)?.body()
            ?.let { response ->
                if ("API0001" == response.returnCode) {
                    SalePageWrapper(response)
                } else {
                    SalePageWrapper.EMPTY
                }
            } ?: SalePageWrapper.EMPTY
    }
}
