package cc

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment
import p4.CouponListPage

/** Told which coupon centre tab to show. */
fun interface OnPageSelectListener {
    fun onPageSelected(tab: CouponListPage)
}

/**
 * A fragment container inside the coupon centre's pager, showing the history tab's fragment while the
 * page is shown. Fragments shown in it switch tabs by setting the fragment result [KEY_SELECT_TAB] with
 * the tab's name under [KEY_SELECT_TAB].
 */
@Composable
fun TabFragmentHost(fragmentManager: FragmentManager, listener: OnPageSelectListener) {
    val containerId = remember { View.generateViewId() }
    val owner = LocalLifecycleOwner.current
    AndroidView({ FragmentContainerView(it).apply { id = containerId } }, Modifier.fillMaxSize())
    DisposableEffect(fragmentManager) {
        val fragment = CouponHistoryFragment()
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        fragmentManager.setFragmentResultListener(KEY_SELECT_TAB, owner) { _, bundle ->
            bundle.getString(KEY_SELECT_TAB)?.let { listener.onPageSelected(CouponListPage.valueOf(it)) }
        }
        onDispose {
            fragmentManager.clearFragmentResultListener(KEY_SELECT_TAB)
            if (!fragmentManager.isDestroyed) fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}

const val KEY_SELECT_TAB = "coupon_select_tab"
