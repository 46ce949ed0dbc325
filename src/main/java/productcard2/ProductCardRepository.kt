/*
 * Loads, refreshes and acts on the product behind a card id, first resolving the id to a stored
 * ProductCardEntity through ProductCardDataSource and then calling REST or GraphQL endpoints keyed
 * by the shop id. Product detail is fetched in two steps, sale page info and then real-time data
 * for the sale page id that info returns. The GraphQL refresh writes a rebuilt entity back to the
 * data source before mapping it to card state. Add-to-cart, favorite removal and analytics events
 * also go through here, and several lookups return an empty or null result when the card id has no
 * stored entity.
 */
package productcard2

import android.content.Context

import androidx.compose.ui.graphics.vector.a_2

import analytics.AnalyticsTracker
import app.api2.GraphqlFlowHelper
import app.api2.WebApiClient
import cartstate.CartState
import shoppingcart.ShoppingCartApiClient
import app.graphql.GraphqlOptional
import app.launch.StringIds
import app.salepage.SalePageGraphqlData
import na.AppStrings
import app.view.helper.FavoriteSkuSet

import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.graphql.api.salePage.Android_salePageListingAdditionalInfoQuery
import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery
import com.torlanix.graphql.api.type.SalePageSourceType
import com.torlanix.product.ProductConfig

import productcard.ProductCardEntity
import productinfo.ProductCardInfo as ProductAdditionalInfo
import cardmodel.ProductCardInfo
import productcard.state.ProductCardStateMapper

class ProductCardRepository(
    val context: Context,
    val dataSource: ProductCardDataSource,
) {
    private val helper = FavoriteSkuSet(context)

    /**
     * Read once when the repository is built and reused by each API call below.
     */
    val shopId: Int = AppConfig2.getShopId()
    private val isFlagEnabled: Boolean = AppConfig2.isFlagEnabled()
    private val isSecondFlagEnabled: Boolean = AppConfig2.isSecondFlagEnabled()
    private val languageId: Int = AppConfig2.languageId

    /** The shop has every add to cart go through the SKU dialog, even for a single SKU. */
    val forceSkuSelection: Boolean get() = AppConfig2.isSkuSelectionEnabled()

    /**
     * Delegates to the data source on every read, unlike the shop id, which is cached.
     */
    val skipSkuSelection: Boolean get() = dataSource.skipSkuSelection

    suspend fun addToCart(
        salePageId: Int,
        skuId: Int,
    ): AddToCartResult {
        // Set before the request, so the cart stays marked dirty even if the call fails or returns
        // an error code.
        CartState.isDirty = true
        // Always adds a quantity of one for the given SKU; the remaining request fields are fixed.
        val result = ShoppingCartApiClient.getShoppingCartService().getAddToShoppingCartCoroutine(
            AddToShoppingCartRequest(
                shopId,
                salePageId,
                skuId,
                1,
                "",
                0,
                true,
                null,
            ),
        ).body()
        // A missing body becomes an error with an empty message.
        return if (result == null) {
            AddToCartResult.AddToCartError("")
        } else {
            // Only "API5101" counts as success; any other code passes the server's Message through
            // to the caller.
            when (result.ReturnCode) {
                "API5101" -> AddToCartResult.AddToCartSuccess
                else -> AddToCartResult.AddToCartError(result.Message)
            }
        }
    }

    fun getDataErrorMessage(): String {
        return context.getString(StringIds.data_error)
    }

    suspend fun getProductAdditionalInfo(cardId: Int): ProductAdditionalInfo {
        val productCardEntity = dataSource.getProductCardEntity(cardId)
            ?: return ProductAdditionalInfo(false, emptyList(), null)

        // Hidden sale pages are looked up by their salePageCode, every other kind by the numeric
        // id as text, e.g. id 123 is sent as "123".
        val salePageCode =
            if (productCardEntity.statusDef == SalePageKindDef.Hidden) productCardEntity.salePageCode else productCardEntity.salePageId.toString()
        val query =
            Android_salePageListingAdditionalInfoQuery(
                shopId,
                salePageCode,
                SalePageSourceType.ANDROIDAPP,
            )

        // A null response or null data is handed to ProductAdditionalInfo.from unchanged.
        val response = GraphqlFlowHelper.execute(query)?.data
        return ProductAdditionalInfo.from(response)
    }

    /**
     * Null when no entity is stored for the card id.
     */
    fun findSalePageId(cardId: Int): Int? {
        return dataSource.getProductCardEntity(cardId)?.salePageId
    }

    suspend fun getProductInfo(cardId: Int): SalePageWrapper {
        val productCardEntity = dataSource.getProductCardEntity(cardId)
            ?: return SalePageWrapper.EMPTY

        // Same hidden-versus-numeric key rule as in getProductAdditionalInfo.
        val salePageCode =
            if (productCardEntity.statusDef == SalePageKindDef.Hidden) productCardEntity.salePageCode else productCardEntity.salePageId.toString()
        val v2Info = WebApiClient.getSalePageV2Info2(
            shopId,
            salePageCode,
            AppConfig2.deviceType,
        ).body()

        // Anything but a present body with return code "API0001" collapses to
        // SalePageWrapper.EMPTY.
        val productInfoWithSkuInfo = if (v2Info == null) {
            SalePageWrapper.EMPTY
        } else {
            (if (v2Info.returnCode == "API0001") SalePageWrapper(v2Info) else null) ?: SalePageWrapper.EMPTY
        }

        // Stops before the real-time request, so an unknown sale page costs only one call.
        if (productInfoWithSkuInfo == SalePageWrapper.EMPTY) return productInfoWithSkuInfo

        val salePageId = productInfoWithSkuInfo.salePageId

        // Keyed by the sale page id from the v2 response, not the stored entity; a missing body
        // falls back to SalePageRealTimeData.EMPTY so a combined wrapper is still returned.
        val realTimeInfo = (WebApiClient.getWebApiService()).getSalePageRealTimeData(salePageId)
            .body() ?: SalePageRealTimeData.EMPTY

        return SalePageWrapper(productInfoWithSkuInfo.salePageInfo, realTimeInfo)
    }

    suspend fun getProductInfoWithoutSalePageGroup(
        cardId: Int,
        salePageId: Int,
    ): ProductCardInfo? {
        val query = Android_getTelreMexByIdQuery(
            shopId,
            GraphqlOptional.present(listOf(salePageId)),
            GraphqlOptional.present(false),
        )
        val response = GraphqlFlowHelper.execute(query)

        // With no errors and no data there is nothing to use; when errors are present, the checks
        // below still return null if data is missing.
        if (response?.errors.isNullOrEmpty() && response?.data == null) return null

        val data = response?.data?.telreMex
        if (data.isNullOrEmpty()) {
            return null
        }

        // Only the first telreMex entry is used, since the query asks for a single sale page id.
        val fragmentData = response?.data?.telreMex?.get(0)?.fragments?.salePage ?: return null

        // Read before the update so the stored salePageGroup can be copied onto both the rebuilt
        // entity and the returned info; it is null when no entity was stored.
        val productCardEntity = dataSource.getProductCardEntity(cardId)

        val updateEntity = ProductCardEntity.Factory.fromCartProduct(SalePageGraphqlData(fragmentData)).copy(
            salePageGroup = productCardEntity?.salePageGroup,
        )
        // The data source is updated before mapping, so later lookups by this card id see the
        // refreshed entity.
        dataSource.updateProductCardEntity(cardId, updateEntity)
        val updateInfo =
            ProductCardStateMapper(context).map(
                updateEntity,
                dataSource.getPriceConfig(),
                dataSource.getListConfig(),
                ProductConfig.enabledState.value == true,
            )
        // The group is applied again after mapping, so the returned info carries the stored group.
        return updateInfo.copy(
            salePageGroup = productCardEntity?.salePageGroup,
        )
    }

    suspend fun getRegularOrderInfo(cardId: Int): SalePageRegularOrder? {
        val salePageId = findSalePageId(cardId).toString()
        val response =
            WebApiClient.getWebCdnService().getRegularSalePageSetting(shopId, salePageId)
        val body = response.body()
        // Data is returned only for a present body with "API0001"; every other outcome yields
        // null.
        return if (body != null && "API0001" == body.returnCode) {
            body.data
        } else {
            null
        }
    }

    suspend fun removeFavoriteProduct(cardId: Int) {
        val salePageId = findSalePageId(cardId)
        // No stored sale page id means nothing to delete, so the method ends without any call.
        if (salePageId == null) return

        val response = WebApiClient.deleteTraceItem(salePageId, shopId)
        // The local favorite set and analytics are updated only after the server confirms the
        // delete.
        if (!response.isSuccessful) return

        helper.remove(salePageId)

        val traceId = dataSource.getTraceId()
        // The trace event is sent only when the data source has a trace id.
        if (traceId != null) {
            AnalyticsTracker.getInstance()
                .trackEvent(
                    traceId,
                    context.getString(AppStrings.ga_data_action_favorite_remove_trace),
                    salePageId.toString(),
                )
        }

        val productCardEntity = dataSource.getProductCardEntity(cardId)
        // The wishlist event needs the entity's title, price and image, so it is skipped when no
        // entity is stored.
        if (productCardEntity != null) {
            AnalyticsTracker.getInstance().trackRemoveFromWishlist(
                salePageId.toString(),
                productCardEntity.title,
                productCardEntity.price.toDouble(),
                null,
                if (productCardEntity.multiplePicUrls.isEmpty()) {
                    productCardEntity.singlePicUrl
                } else {
                    productCardEntity.multiplePicUrls[0]
                },
            )
        }
    }

    // region analytics
    fun trackAddToCart(cardId: Int, salePage: SalePageWrapper) {
        val tracker = AnalyticsTracker.getInstance()
        tracker.trackAddToCartItem(salePage.salePageId, salePage.title)
        // Needs a non-empty SKU list; only the first SKU's id is reported.
        val sku = salePage.getSKUPropertySetList()[0]
        val currency = a_2.b()
        tracker.trackAddToCartGoogleAnalytics(
            context,
            salePage.price.toDouble(),
            salePage.salePageId,
            salePage.title,
            1,
            currency,
        )
        val traceId = ""
        // Reports a quantity of one, matching addToCart, with the add-to-cart type taken from the
        // card type stored for this card id.
        tracker.trackAddToCartEvent(
            1L,
            salePage.salePageId.toString(),
            salePage.title,
            salePage.price.toDouble(),
            sku.SaleProductSKUId.toString(),
            traceId,
            dataSource.getCartProductInfo(cardId).getCardType()
                .getAddToCartTypeForFA(context),
            salePage.shopCategoryText,
            if (salePage.mainImageList.isNotEmpty()) salePage.mainImageList[0].PicUrl else "",
            salePage.shopCategoryId.toString(),
            currency,
            null,
            null,
            null,
        )

        // Fixed category, action and label strings, logged for every add to cart.
        tracker.trackEvent(
            context.getString(AppStrings.ga_category_shoppingcart),
            context.getString(AppStrings.ga_addshoppingcart_nosku_action),
            context.getString(AppStrings.ga_addshoppingcart_label),
        )
    }
    // endregion
}
