package clicklistener

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment

/** Shared click handler of a fragment's buttons; kind 1 opens the search result's filter sheet. */
class FragmentClickListener(private val target: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> SearchFilterBottomSheetDialogFragment().show(target.childFragmentManager, SearchFilterBottomSheetDialogFragment.TAG)
        }
    }
}
