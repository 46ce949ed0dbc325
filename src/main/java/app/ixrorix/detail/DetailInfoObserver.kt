/*
 * Refreshes the detail screen each time the observed detail wrapper changes. It first builds and
 * installs a new action bar with a themed title. It then shows either the scrollable detail or the
 * empty view, depending on whether the wrapper carries detail data. The related works group and
 * the single-item list are toggled separately, by whether those lists are empty. The detail is
 * drawn in Compose inside the fragment's compose view, which reads the view model's scrolled flag
 * that ScrollChangeListener keeps up to date.
 */
package app.ixrorix.detail

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Observer
import actionbar.ActionBarViewBuilder
import com.google.android.exoplayer2.ExoPlayer
import com.torlanix.staffboarddetail.IxroRixDetailFragment
import com.torlanix.utils.TextViewStyler
import detailui.StaffBoardDetailContent
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds
import app.view.util.StringChecks
import app.view.util.ThemeManager
import res.ColorRes

class DetailInfoObserver(private val fragment: IxroRixDetailFragment) : Observer<IxroRixDetailWrapper> {
    override fun onChanged(info: IxroRixDetailWrapper) {
        val ixroRixDetail = info.ixroRixInfo

        val actionBarViewBuilder = ActionBarViewBuilder()
        val view: View = actionBarViewBuilder.createActionBarView(
            fragment.requireContext(),
            ContentLayoutIds.actionbar_text_toggle,
            ResourceIds.actionbar_toggle_btn
        )
        // 0 is the value of View.VISIBLE, so the toggle button is shown.
        actionBarViewBuilder.setToggleVisibility(0)
        val tvTitle = view.requireViewById<TextView>(ResourceIds.actionbar_shop_text)
        tvTitle.setTextColor(ThemeManager.getInstance().resolveColor(StringChecks.getThemeKey(), ColorRes.default_sub_theme_color))
        // getContext() is nullable here, so with no context the title text is set to null instead
        // of the call failing.
        tvTitle.setText(fragment.getContext()?.getString(StringIds.staff_board_detail_title))
        TextViewStyler.applyStyle(tvTitle)
        fragment.setActionBarView(view)

        val scrollView = fragment.scrollView
        if (ixroRixDetail != null) {
            scrollView.setVisibility(View.VISIBLE)
            fragment.emptyView.setVisibility(View.GONE)
            fragment.ixroRixItemView.setVisibility(View.GONE)
            val context = fragment.getContext()
            // A new player is built on every change that finds a context; with no context the
            // composable receives a null player.
            val player = if (context != null) ExoPlayer.Builder(context).build() else null
            fragment.composeView.setContent {
                // observeAsState turns the LiveData into Compose state, so the content recomposes
                // whenever the scroll flag changes.
                val isScrolled = fragment.viewModel.isScrolled.observeAsState()
                StaffBoardDetailContent(
                    detail = ixroRixDetail,
                    isScrolled = isScrolled,
                    player = player,
                    detailText = fragment.getDetailText()
                )
            }
        } else {
            // Only this branch moves the empty view; the item view's visibility keeps whatever it
            // had before.
            fragment.emptyView.setMarginTopWithGravityTop(70)
            fragment.emptyView.setVisibility(View.VISIBLE)
            scrollView.setVisibility(View.GONE)
        }
        val relatedWorks = info.relatedWorks
        if (relatedWorks.isEmpty()) {
            fragment.relatedWorksGroup.setVisibility(View.GONE)
        } else {
            fragment.relatedWorksGroup.setVisibility(View.VISIBLE)
            fragment.relatedWorksView.setRelatedWorks(relatedWorks, fragment.relatedWorkClickListener)
        }
        val singleItemList = info.singleItemList
        // An empty list shows the no-items text instead, and the list view itself is then left
        // untouched.
        if (singleItemList.isEmpty()) {
            fragment.noSingleItemText.setVisibility(View.VISIBLE)
        } else {
            fragment.noSingleItemText.setVisibility(View.GONE)
            fragment.singleItemList.addItems(singleItemList, fragment.singleItemClickListener)
        }
        // This runs after every update, whether or not detail data was present.
        fragment.setHasOptionsMenu(true)
    }
}
