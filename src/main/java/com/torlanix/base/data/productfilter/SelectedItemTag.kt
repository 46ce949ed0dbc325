package com.torlanix.base.data.productfilter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A chosen product tag: the tag group (filter) and the key (tag) within it, as a link gives them
 * ("group::key") and as the search sends them.
 */
@Parcelize
data class SelectedItemTag(
    val filterName: String,
    val tagName: String,
) : Parcelable {
    val groupId: String get() = filterName
    val keyId: String get() = tagName
}
