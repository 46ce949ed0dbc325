/*
 * Publishes to the view model whether the scroll position has passed the compose view's height.
 * For example, with a height of 800, a scrollY of 801 gives true, while a scrollY of exactly 800
 * still gives false.
 */
package app.ixrorix.detail

import android.view.View
import com.torlanix.staffboarddetail.IxroRixDetailFragment

class ScrollChangeListener(private val fragment: IxroRixDetailFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val viewModel = fragment.viewModel
        val scrolledPastDetail = fragment.composeView.getHeight() < scrollY
        viewModel.mutableIsScrolled.setValue(scrolledPastDetail)
    }
}
