/*
 * A Gson model of the buy-again product block attributes. Every field is nullable, so a missing
 * key leaves it null, and the nested `ProductListInfo` carries only the list display count.
 */
package productattributes

import com.google.gson.annotations.SerializedName

import cmsinfo.SpaceInfo
import cmsinfo.TitleInfo

data class BuyAgainProductAAttributesResponse(
    @SerializedName("isFirstView")
    val isFirstView: Boolean?,
    @SerializedName("title")
    val title: TitleInfo?,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfo?,
    @SerializedName("productListInfo")
    val productListInfo: ProductListInfo?,
) {
    data class ProductListInfo(
        @SerializedName("listDisplayCount")
        val listDisplayCount: Int?,
    )
}
