/*
 * Turns a BundleBlock into a parcelable summary of its first sale page, with flags for whether
 * that page is closed or not yet sellable. BundleInfoFactory does the mapping and falls back to
 * empty or zero values when the block has no scope. The parcel order, toString and hashCode all
 * use the same field order, which differs from the constructor's.
 */
package com.torlanix.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.data.model.salepage.BundleBlock
import java.util.Calendar

@StabilityInferred(parameters = 1)
data class BundleInfoData(
    val title: String,
    val salePageId: Int,
    val picUrl: String,
    val isClosed: Boolean,
    val isSuspension: Boolean,
    val qty: Int
) : Parcelable {

    object BundleInfoFactory {
        fun fromBundleBlock(data: BundleBlock): BundleInfoData {
            // Only the first scope is used; any further scopes in the block are ignored.
            val salepageScope = data.salepageScopes?.firstOrNull()

            val salePageId = salepageScope?.salepageId ?: 0
            val title = salepageScope?.title ?: ""
            val picUrl = salepageScope?.picUrl ?: ""
            val qty = data.blockQtyMust ?: 0
            // Elvis binds tighter than ||, so a missing scope makes the page closed. Otherwise the
            // page is closed when it is flagged closed, when it has SKUs but an empty skuInfo, or
            // when its end time has passed.
            val isClosed = salepageScope?.isClosed ?: true || run {
                salepageScope?.let {
                    if (!it.hasSku) {
                        false
                    } else {
                        it.skuInfo.isEmpty()
                    }
                } ?: false
            } || run {
                val sellingEndDate = salepageScope?.sellingEndDateTime

                val nowInSecond = Calendar.getInstance().timeInMillis / 1000
                if (sellingEndDate != null) {
                    // Times are compared in seconds: an end of 1000 with now at 1000 counts as
                    // closed, and a missing end date also closes the page.
                    sellingEndDate.timeLong <= nowInSecond
                } else {
                    true
                }
            }

            // Suspended means sold out or not yet started; a missing start date does not suspend
            // the page.
            val isSuspension: Boolean = salepageScope?.isSoldout ?: false || run {
                val sellingStartDate = salepageScope?.sellingStartDateTime

                val nowInSecond = Calendar.getInstance().timeInMillis / 1000
                if (sellingStartDate != null) {
                    // With now at 1000, a start of 1001 suspends the page, while a start of 1000
                    // does not.
                    sellingStartDate.timeLong > nowInSecond
                } else {
                    false
                }
            }

            return BundleInfoData(
                title = title,
                salePageId = salePageId,
                picUrl = picUrl,
                isClosed = isClosed,
                isSuspension = isSuspension,
                qty = qty
            )
        }
    }

    // Listed in parcel order, not in constructor order
    override fun toString(): String {
        return "BundleInfoData(salePageId=$salePageId, title=$title, picUrl=$picUrl, qty=$qty, " +
            "isClosed=$isClosed, isSuspension=$isSuspension)"
    }

    /**
     * Uses the same six fields as the data-class equals, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = salePageId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + picUrl.hashCode()
        result = 31 * result + qty.hashCode()
        result = 31 * result + isClosed.hashCode()
        result = 31 * result + isSuspension.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(salePageId)
            writeString(title)
            writeString(picUrl)
            writeInt(qty)
            writeInt(if (isClosed) 1 else 0)
            writeInt(if (isSuspension) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BundleInfoData> {
        override fun createFromParcel(parcel: Parcel): BundleInfoData {
            // Named arguments let the reads follow parcel order rather than constructor order.
            return BundleInfoData(
                salePageId = parcel.readInt(),
                title = parcel.readString()!!,
                picUrl = parcel.readString()!!,
                qty = parcel.readInt(),
                isClosed = parcel.readInt() != 0,
                isSuspension = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BundleInfoData?> = arrayOfNulls(size)
    }
}
