/*
 * Observes filter state for an IxroRixListFragment and builds its filter bar and action bar. For
 * non-null state, it wires the three dropdowns' toggle listeners, a pre-draw offset pass and the
 * three buttons' click listeners. It then loads each dropdown's filter layout with its group and
 * selection and labels the matching button. For any state, null included, it shows the tab bar,
 * attaches it to the action bar and builds a fresh toggle-style action bar view, which it stores
 * on the fragment.
 */
package app.ui.ixrorix

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import actionbar.ActionBarViewBuilder
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.launch.StringIds
import app.shoppingcart.listener.FragmentActionClickListener
import app.view.util.ElevationMode
import app.view.util.StringChecks
import app.view.util.ThemeManager
import click.IndexedClickListener
import com.facebook.internal.q_2
import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.ixrorix.ui.IxroRixFilterLayout
import com.torlanix.utils.TextViewUtils
import filter.FilterState
import res.ColorRes

class IxroRixDataObserver(private val fragment: IxroRixListFragment) :
    Observer<FilterState?> {
    override fun onChanged(t: FilterState?) {
        // A null state skips all dropdown and button wiring, but the tab bar and action bar below
        // are still set up.
        if (t != null) {
            fragment.firstDropdown().setToggleListener(fragment.dropdownToggleListener)
            fragment.secondDropdown().setToggleListener(fragment.dropdownToggleListener)
            fragment.thirdDropdown().setToggleListener(fragment.dropdownToggleListener)
            // The height is not read here; DropdownOffsetPreDrawListener reads it on the next
            // pre-draw, after layout has run.
            fragment.tabBarView().viewTreeObserver.addOnPreDrawListener(
                DropdownOffsetPreDrawListener(fragment),
            )
            fragment.firstButton.value.setOnClickListener(
                q_2(fragment, 2),
            )
            fragment.secondButton.value.setOnClickListener(
                FragmentActionClickListener(fragment, 1),
            )
            fragment.thirdButton.value.setOnClickListener(
                IndexedClickListener(fragment, 2),
            )
            // group and selection are read by position, so the first group pairs with the first
            // selection, and so on for the second and third.
            val category = t.group
            val filter = t.selection
            // Each cast throws ClassCastException if a dropdown's content is not an
            // IxroRixFilterLayout.
            val firstFilterListView = fragment.firstDropdown().content as IxroRixFilterLayout
            val secondFilterListView =
                fragment.secondDropdown().content as IxroRixFilterLayout
            val thirdFilterListView = fragment.thirdDropdown().content as IxroRixFilterLayout

            firstFilterListView.populateFilters(category.first, filter.first)
            firstFilterListView.setItemClickListener(fragment.firstItemClickListener)
            secondFilterListView.populateFilters(category.second, filter.second)
            secondFilterListView.setItemClickListener(fragment.secondItemClickListener)
            thirdFilterListView.populateFilters(category.third, filter.third)
            thirdFilterListView.setItemClickListener(fragment.thirdItemClickListener)

            // Labels are read only after populateFilters has run, so each button shows the default
            // item of the filters just loaded.
            fragment.firstButton.value.text = firstFilterListView.defaultSelectedItem.displayName
            fragment.secondButton.value.text =
                secondFilterListView.defaultSelectedItem.displayName
            fragment.thirdButton.value.text = thirdFilterListView.defaultSelectedItem.displayName
        }

        // Runs on every change, so a repeated state attaches and elevates the same tab bar again.
        fragment.tabBarView().visibility = View.VISIBLE
        fragment.actionBar().setTabBar(fragment.tabBarView())
        ElevationMode.elevate(fragment.tabBarView(), ElevationMode.LevelOne)

        // A new action bar view is built on each call and replaces the fragment's previous one.
        val actionBarBuilder = ActionBarViewBuilder()
        val actionBarView = actionBarBuilder.createActionBarView(
            fragment.requireContext(),
            ContentLayoutIds.actionbar_text_toggle,
            ResourceIds.actionbar_toggle_btn,
        )
        actionBarBuilder.setMode(0)
        val toggleButtonText = actionBarView.findViewById<TextView>(ResourceIds.actionbar_shop_text)
        toggleButtonText.setTextColor(
            ThemeManager.instance()
                .getColor(StringChecks.defaultKey(), ColorRes.default_sub_theme_color),
        )
        // context is null once the fragment is detached, which leaves the text null and the
        // TextView empty.
        toggleButtonText.text =
            fragment.context?.getString(StringIds.staff_board_list_title)
        TextViewUtils.applyStyle(toggleButtonText)

        fragment.actionBarView = actionBarView
    }
}
