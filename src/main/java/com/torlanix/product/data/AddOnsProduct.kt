/*
 * Holds one add-ons product and carries it across a Parcel: writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in exactly that order, so the two must always change
 * together.
 */
package com.torlanix.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.config.BackInStockStatus
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
data class AddOnsProduct(
    val salePageId: Int,
    val title: String,
    val picUrl: String,
    val isSoldOut: Boolean,
    val soldOutActionType: BackInStockStatus,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val minAddOnsPrice: BigDecimal,
    val isShowOriginPrice: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(salePageId)
            writeString(title)
            writeString(picUrl)
            // Booleans travel as ints, 1 for true, and any non-zero int reads back as true.
            writeInt(if (isSoldOut) 1 else 0)
            // The enum is written by constant name and restored with valueOf, which throws if that
            // name no longer exists.
            writeString(soldOutActionType.name)
            // BigDecimal values go through Java serialization and are cast back when read.
            writeSerializable(price)
            writeSerializable(suggestPrice)
            writeSerializable(minAddOnsPrice)
            writeInt(if (isShowOriginPrice) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddOnsProduct> {
        /**
         * The !! on readString holds because title and picUrl are non-null, so they are never
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel): AddOnsProduct {
            return AddOnsProduct(
                salePageId = parcel.readInt(),
                title = parcel.readString()!!,
                picUrl = parcel.readString()!!,
                isSoldOut = parcel.readInt() != 0,
                soldOutActionType = BackInStockStatus.valueOf(parcel.readString()!!),
                price = parcel.readSerializable() as BigDecimal,
                suggestPrice = parcel.readSerializable() as BigDecimal,
                minAddOnsPrice = parcel.readSerializable() as BigDecimal,
                isShowOriginPrice = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddOnsProduct?> = arrayOfNulls(size)
    }
}
