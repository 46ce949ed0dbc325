package memberzoneitem

import android.content.Context
import zenmetix.DeliveryItemData

/** A generic member-zone row; empty texts are hidden and a null [onClick] makes it plain. */
data class BrivaNorInfoItem(
    val title: String,
    val subtitle: String = "",
    val leftText: String = "",
    val tag: String = "",
    val onClick: ((Context) -> Unit)? = null,
) : DeliveryItemData
