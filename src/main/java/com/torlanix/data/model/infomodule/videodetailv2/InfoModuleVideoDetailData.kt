/*
 * Holds one video detail record that Gson fills from JSON using the serialized names, and lets it
 * travel between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * share one fixed field order: id flag and value, six strings, item count and items, shop, then
 * the HTML URL string. Any field added, removed or reordered on one side must change the other the
 * same way, or every later read lands on the wrong data.
 */
package com.torlanix.data.model.infomodule.videodetailv2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList

data class InfoModuleVideoDetailData(
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("Type") var type: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Subtitle") var subtitle: String? = null,
    @SerializedName("ClipLink") var clipLink: String? = null,
    @SerializedName("PublishedDate") var publishedDate: String? = null,
    @SerializedName("Introduction") var introduction: String? = null,
    @SerializedName("ItemList") var itemList: List<InfoModuleCommonDetailDataItemList> = emptyList(),
    @SerializedName("Shop") var shop: InfoModuleVideoDetailShop? = null,
    @SerializedName("IntroductionMulHtmlUrl") val introductionMulHtmlUrl: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoModuleVideoDetailData> = Creator()
    }

    class Creator : Parcelable.Creator<InfoModuleVideoDetailData> {
        override fun createFromParcel(source: Parcel): InfoModuleVideoDetailData {
            return InfoModuleVideoDetailData(
                id = if (source.readInt() == 0) null else source.readInt(),
                type = source.readString(),
                title = source.readString(),
                subtitle = source.readString(),
                clipLink = source.readString(),
                publishedDate = source.readString(),
                introduction = source.readString(),
                itemList = ArrayList<InfoModuleCommonDetailDataItemList>().apply {
                    // The count is read once when the range is built, so a written size of 2 reads
                    // exactly two items before moving on to the shop.
                    for (index in 0 until source.readInt()) {
                        add(InfoModuleCommonDetailDataItemList.CREATOR.createFromParcel(source))
                    }
                },
                shop = source.readParcelable(InfoModuleVideoDetailData::class.java.classLoader),
                introductionMulHtmlUrl = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<InfoModuleVideoDetailData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1 flag comes before a present id, so id 5 writes 1 then 5; null writes only 0, which
        // tells the reader to skip the second readInt.
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(clipLink)
        dest.writeString(publishedDate)
        dest.writeString(introduction)
        dest.writeInt(itemList.size)
        itemList.forEach {
            it.writeToParcel(dest, flags)
        }
        // writeParcelable records the shop's class along with its data, and readParcelable finds
        // it again through this class's class loader.
        dest.writeParcelable(shop, flags)
        dest.writeString(introductionMulHtmlUrl)
    }
}
