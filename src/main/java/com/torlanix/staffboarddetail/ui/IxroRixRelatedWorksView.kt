/*
 * Splits a list of related works into pages of up to three and shows them in a pager with a dot
 * indicator. Each page is its own view, which gets the click listener and its slice of works. The
 * finished page list becomes the pager's adapter, and the indicator is then tied to the pager.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.staffboarddetail.IxroRixDetailFragment
import detailviews.RelatedWorksPagerAdapter
import ixrorix.ui.IxroRixRelatedWorksView2
import app.util.viewLazy

class IxroRixRelatedWorksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val viewPager: RelatedWorkViewPager by viewLazy<RelatedWorkViewPager>(ResourceIds.pager_related_works, this)
    private val dotIndicator: OverflowIndicator by viewLazy<OverflowIndicator>(ResourceIds.related_works_dot_indicator, this)

    init {
        inflate(context, ContentLayoutIds.staff_board_related_work_view, this)
    }

    fun setRelatedWorks(relatedWorks: List<IxroRixRelatedWorkData>, itemClickListener: IxroRixDetailFragment.RelatedWorksClickListener) {
        val pageList = ArrayList<IxroRixRelatedWorksView2>()
        // Each page shows up to three related works
        (0..(relatedWorks.size - 1) step 3).forEach { index ->
            val relatedWorksView = IxroRixRelatedWorksView2(context)
            relatedWorksView.itemClickListener = itemClickListener
            // This branch covers the page that can't hold three items. For seven works, index 0
            // takes items 0 to 2 and index 3 takes items 3 to 5. Index 6 hits this branch, and 7 %
            // 3 = 1, so it takes the last item. An empty list makes no pages.
            if ((index + 2) >= relatedWorks.size) {
                val lastIndex = relatedWorks.size % 3
                relatedWorksView.addRelatedWorks(relatedWorks.takeLast(lastIndex))
            } else {
                relatedWorksView.addRelatedWorks(relatedWorks.slice(index..(index + 2)))
            }

            pageList.add(relatedWorksView)
        }


        viewPager.adapter = RelatedWorksPagerAdapter(context, pageList)
        // The adapter is set first so the indicator attaches to a pager that already has its
        // pages.
        dotIndicator.attachToViewPager(viewPager, false)
    }

}
