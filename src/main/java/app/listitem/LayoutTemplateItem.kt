/*
 * A list item for a layout template, with view type 1.
 */
package app.listitem

import com.torlanix.data.model.layout.LayoutTemplateData

class LayoutTemplateItem(
    val data: LayoutTemplateData,
    val index: Int
) : ListItem<LayoutTemplateData> {
    override val type: Int
        get() = 1

    /**
     * A null picturePath gives an empty string; otherwise every "/t/" in the full URL becomes
     * "/o/".
     */
    val fullImageUrl: String =
        data.picturePath?.getFullUrl().orEmpty().replace("/t/", "/o/")

}
