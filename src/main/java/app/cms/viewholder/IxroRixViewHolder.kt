/*
 * Lays out a staff board block as a grid of IxroRixItemView cells. bind styles the row from the
 * space info, clears the grid, then builds one cell per list entry. Each cell gets a
 * MultiClickListener of type 0 that reads this holder's listener when tapped. Cell margins follow
 * a three-per-row pattern, and every cell is weighted equally across the columns.
 */
package app.cms.viewholder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.gridlayout.widget.GridLayout
import androidx.room.e_2
import app.cms.CmsAdapter
import cmsdata.StaffBoardItemData
import com.torlanix.ixrorix.IxroRixItemView
import ixrorix.IxroRixData
import staffboardcard.IxroRixItemStyle

class IxroRixViewHolder(
    itemView: View,
    val onCmsIxroRixItemClickListener: CmsAdapter.OnCmsIxroRixClickListener
) : CmsBaseViewHolder(itemView) {
    override fun bind(data: Any) {
        val ixroRixItem = data as StaffBoardItemData
        val ixroRix = ixroRixItem.cmsIxroRix
        val ixroRixSpaceInfo = ixroRix.cmsSpaceInfo
        val turnOn = ixroRix.title.isTurnOn
        ixroRixSpaceInfo?.let {
            itemView.setBackgroundColor(Color.parseColor(
                ixroRixSpaceInfo.backgroundColor))
            var paddingTop = e_2.a(itemView, 8f)
            var paddingLeft: Int
            var paddingRight: Int
            // Custom spacing subtracts 10 from each width-based side: paddingLeft 5 on a 1080 px
            // wide screen gives 5 * 1080 / 100 - 10 = 44. A missing side, or any other setting,
            // gives 0, and the bottom padding here is 0.
            if (it.spacingSetting.equals("custom", ignoreCase = true)) {
                val height = itemView.resources.displayMetrics.heightPixels
                val width = itemView.resources.displayMetrics.widthPixels
                // The height-based top replaces the default only while the title is off.
                it.paddingTop?.let { top ->
                    if (!turnOn) paddingTop = top * height / 100
                }
                paddingLeft = it.paddingLeft?.let { left -> left * width / 100 - 10 } ?: 0
                paddingRight = it.paddingRight?.let { right -> right * width / 100 - 10 } ?: 0
            } else {
                paddingLeft = 0
                paddingRight = 0
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }
        // If itemView is not a GridLayout, the cells are still built but never attached;
        // removeAllViews keeps a rebind from adding a second set.
        val gird = itemView as? GridLayout
        gird?.removeAllViews()
        ixroRix.ixroRixItemList.forEachIndexed { index, item1 ->
            val ixroRixItemData = item1 as IxroRixData
            IxroRixItemView(itemView.context)
                .apply {
                    bind(ixroRixItemData, IxroRixItemStyle.S)
                    applyTextGroupPadding()
                    // Type 0 makes MultiClickListener cast this holder's listener to
                    // CmsAdapter.IxroRixClickListener.
                    setOnClickListener(MultiClickListener(0, this@IxroRixViewHolder,
                        ixroRixItemData))
                }
                .also {
                    // The cell is added before its params are set, so the GridLayout.LayoutParams
                    // built below replace the params addView gave it.
                    gird?.addView(it)
                }
                .apply {
                    val params = GridLayout.LayoutParams()
                    // A width of 0 together with the column weight of 1f below lets the cells
                    // split a row's width evenly.
                    params.width = 0
                    params.height = GridLayout.LayoutParams.WRAP_CONTENT
                    // Cells from index 3 onward get a top gap, and index % 3 picks the outer or
                    // inner side margins; index 4, for example, sits in the middle of the second
                    // row with 5 on both sides.
                    if (index >= 3) {
                        params.topMargin = e_2.a(itemView, 8f)
                    }
                    when (index % 3) {
                        0 -> params.leftMargin = e_2.a(itemView, 10f)
                        1 -> {
                            params.leftMargin = e_2.a(itemView, 5f)
                            params.rightMargin = e_2.a(itemView, 5f)
                        }
                        2 -> params.rightMargin = e_2.a(itemView, 10f)
                    }
                    params.setGravity(Gravity.CENTER)
                    params.columnSpec = GridLayout.spec(
                        GridLayout.UNDEFINED,
                        1f
                    )
                    layoutParams = params
                }
        }
    }
}
