/*
 * Horizontal row of related-work cards. addRelatedWorks appends one IxroRixItemView per
 * StaffBoardData, sized so that three fit across the screen, and routes each click through
 * CardClickHandler with that item's data.
 */
package ixrorix.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import app.launch.AppContextHolder
import com.torlanix.ixrorix.IxroRixItemView
import display.DimensionUtils
import brivanor.cardmanager.ui.CardClickHandler
import model.StaffBoardData
import model.StaffBoardItemType
import app.ixrorix.detail.RelatedWorkClickListener

class IxroRixRelatedWorksView2 @JvmOverloads constructor(context: Context) : LinearLayout(context, null, 0) {

    private val itemMargin: Int = DimensionUtils.dpToPx(
        AppContextHolder.context, 10.0f
    )
    /**
     * Three items plus four margins fill the screen; for example, a 1080px-wide screen with a 30px
     * margin gives (1080 - 120) / 3 = 320px per item.
     */
    private val itemWidth: Int =
        (AppContextHolder.context.resources.displayMetrics.widthPixels - itemMargin * 4) / 3
    lateinit var itemClickListener: RelatedWorkClickListener

    /**
     * Appends without clearing, so calling this again adds a second set of cards.
     */
    fun addRelatedWorks(relatedWorks: List<StaffBoardData>) {
        for (relatedWork in relatedWorks) {
            val ixroRixItemView = IxroRixItemView(context)
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Left margin only, so three items use three margins and one margin's width stays
            // empty on the right.
            lp.setMargins(itemMargin, 0, 0, 0)
            ixroRixItemView.layoutParams = lp
            // Replaces the MATCH_PARENT width with the computed item width.
            ixroRixItemView.layoutParams.width = itemWidth
            ixroRixItemView.hideInfoViews()
            ixroRixItemView.bind(relatedWork, StaffBoardItemType.S)
            ixroRixItemView.setOnClickListener(CardClickHandler(1, this, relatedWork))
            addView(ixroRixItemView)
        }
    }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = HORIZONTAL
    }
}
