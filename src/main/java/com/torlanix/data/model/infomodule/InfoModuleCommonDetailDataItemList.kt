/*
 * Carries one product of an info module detail and implements Parcelable by hand. writeToParcel
 * writes the eight fields in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order. Adding or moving a field means changing both methods in step; otherwise every
 * later value is read into the wrong slot.
 */
package com.torlanix.data.model.infomodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.DiscountPrice
import java.math.BigDecimal

/** A product item of an info module (article/video) detail. */
data class InfoModuleCommonDetailDataItemList(
    @SerializedName("SalePageId") val salePageId: Int? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("PicUrl") val picUrl: String? = null,
    @SerializedName("PicList") val picList: List<String> = emptyList(),
    @SerializedName("Price") val price: BigDecimal? = null,
    @SerializedName("SuggestPrice") val suggestPrice: BigDecimal? = null,
    @SerializedName("DisplayTags") val displayTags: List<DisplayTagGroup> = emptyList(),
    @SerializedName("PromotionPriceList") val promotionPriceList: List<DiscountPrice> = emptyList(),
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records the type along with the value, so a null id comes back as null rather
        // than 0.
        dest.writeValue(salePageId)
        dest.writeString(title)
        dest.writeString(picUrl)
        dest.writeStringList(picList)
        dest.writeSerializable(price)
        dest.writeSerializable(suggestPrice)
        // List is not typed Serializable, so each list is copied into an ArrayList, which is; its
        // elements must be Serializable as well.
        dest.writeSerializable(ArrayList(displayTags))
        dest.writeSerializable(ArrayList(promotionPriceList))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoModuleCommonDetailDataItemList> {
            // A null result from createStringArrayList is turned into an empty list to fit the
            // non-null picList parameter.
            override fun createFromParcel(source: Parcel) = InfoModuleCommonDetailDataItemList(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString(),
                source.createStringArrayList().orEmpty(),
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                @Suppress("UNCHECKED_CAST") (source.readSerializable() as List<DisplayTagGroup>),
                @Suppress("UNCHECKED_CAST") (source.readSerializable() as List<DiscountPrice>),
            )

            override fun newArray(size: Int) = arrayOfNulls<InfoModuleCommonDetailDataItemList>(size)
        }
    }
}
