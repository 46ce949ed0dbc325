/*
 * Lists a product's related categories in a vertical bottom sheet, one CategoryItemView for each
 * entry, built when the content is created. categoryList and position must therefore be filled
 * before the sheet is shown.
 */
package com.torlanix.product.relatedcategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.data.bffmodel.salepage.RelatedCategory
import com.torlanix.product.secondscreen.ui.CategoryItemView

/** All the categories a product is in ([categoryList]), over the page; [position] is the product's sale page. */
class ProductRelatedCategoryBottomSheetFragment : NyBottomSheetDialogFragment() {
    val categoryList: MutableList<RelatedCategory> = ArrayList()
    var position: Int = 0

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            // Only index 0 gets isFirst, so only the first row has no top padding; an empty list
            // gives an empty sheet.
            categoryList.forEachIndexed { index, category ->
                addView(CategoryItemView(context, null, 0).apply { setData(position, category, index == 0) })
            }
        }
}
