/*
 * An immutable category tree node that can be written to and read back from an Android Parcel,
 * including all of its children. The write and read sides must stay in the same field order: id,
 * name, a flag plus an optional count, then the child count and each child in turn.
 */
package com.torlanix.categorytree.multilayer

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CategoryTreeItem(
    val categoryId: Int,
    val name: String,
    val count: Int?,
    val childList: List<CategoryTreeItem>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTreeItem> = CategoryTreeItemCreator()

        /**
         * Copies the item with only the count replaced; the new node reuses the same childList
         * reference rather than copying it.
         */
        @JvmStatic
        fun withCount(item: CategoryTreeItem, count: Int?) =
            CategoryTreeItem(
                categoryId = item.categoryId,
                name = item.name,
                count = count,
                childList = item.childList
            )
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(name)
        // A null count is written as the flag 0 alone; any other count is written as the flag 1
        // followed by the value.
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        out.writeInt(childList.size)
        // Children are written depth first after their count, so a node with two leaf children
        // writes its own fields followed by both leaves in full.
        childList.forEach { it.writeToParcel(out, flags) }
    }

    class CategoryTreeItemCreator : Parcelable.Creator<CategoryTreeItem> {
        override fun createFromParcel(parcel: Parcel): CategoryTreeItem {
            return CategoryTreeItem(
                categoryId = parcel.readInt(),
                name = parcel.readString()!!,
                count = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                childList = mutableListOf<CategoryTreeItem>().apply {
                    // Reads the child count and then rebuilds each child through CREATOR,
                    // mirroring the depth-first order used by writeToParcel.
                    repeat(parcel.readInt()) {
                        add(
                            CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryTreeItem?> {
            return arrayOfNulls(size)
        }
    }
}
