/*
 * A Gson model of the product block attributes. Every property is a nullable `var` that defaults
 * to null, which also gives the class a no-argument constructor for deserialization.
 */
package productattributes

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale

import cmsinfo.SpaceInfo
import cmsinfo.TitleInfo

data class ProductAttributesResponse(
    @SerializedName("isFirstView")
    var isFirstView: Boolean? = null,
    @SerializedName("title")
    var title: TitleInfo? = null,
    @SerializedName("cardEdgeScale")
    var cardEdgeScale: CardEdgeScale? = null,
    @SerializedName("spaceInfo")
    var spaceInfo: SpaceInfo? = null,
    @SerializedName("productInfo")
    var productInfo: ProductInfoResponse? = null,
)
