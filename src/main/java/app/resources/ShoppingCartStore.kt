/*
 * Persists the shopping cart as one JSON string in SharedPreferences and offers helpers for
 * reading and updating it. preferences must be assigned before load or save is called.
 * getDataObject extracts the Data object, and applyQty writes a cart item's quantity into each
 * matching entry of a JSON array.
 */
package app.resources

import android.content.SharedPreferences

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import cart.CartItem
import cart.CheckoutSummaryView

internal class ShoppingCartStore {

    lateinit var preferences: SharedPreferences

    lateinit var dataManager: CheckoutSummaryView

    fun load(): JsonObject {
        val jsonSharePreferences = preferences.getString(DATA_KEY, null)
        return JsonParser.parseString(jsonSharePreferences).asJsonObject
    }

    fun save(jsonString: String) {
        // commit writes synchronously, so the data is stored by the time save returns.
        preferences.edit().putString(DATA_KEY, jsonString).commit()
    }

    companion object {

        fun getDataObject(json: JsonObject): JsonObject {
            val data = json["Data"]
            // A missing or JSON-null Data yields a new empty object that is not attached to json,
            // so edits to it do not reach json.
            return if (data != null && !data.isJsonNull) data.asJsonObject else JsonObject()
        }

        fun JsonArray?.applyQty(cart: CartItem) {
            if (this != null) {
                for (item in this) {
                    val jsonObject = item.asJsonObject
                    val salePageId = jsonObject.get("SalePageId").asInt
                    val saleProductSKUId = jsonObject.get("SaleProductSKUId").asInt
                    val salePageGroupSeq = jsonObject.get("SalePageGroupSeq").asInt
                    val pointsPayId = if (!jsonObject.get("PointsPayPair").isJsonNull)
                        jsonObject.get("PointsPayPair").asJsonObject.get("PointsPayId").asInt else 0
                    if (salePageId == cart.salePageId &&
                        saleProductSKUId == cart.skuId &&
                        salePageGroupSeq == cart.groupSeq &&
                        pointsPayId == cart.pointsPayId
                    ) {
                        // Each entry matching on all four keys gets its Qty replaced in place, and
                        // a null array is skipped.
                        jsonObject.addProperty("Qty", cart.qty)
                    }
                }
            }
        }

        private const val DATA_KEY = "com.torlanix.shoppingcart.default.data"
    }
}
