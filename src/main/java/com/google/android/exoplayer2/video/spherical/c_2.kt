/*
 * Runs one of two deferred actions chosen by the integer a. Code 0 hands b to
 * SphericalGLSurfaceView.b. Any other code treats b as a PromotionListFragment: it hides the
 * loading view, adds a child screen for the tab type to frame_layout if none is there yet, and
 * then applies elevation.
 */
package com.google.android.exoplayer2.video.spherical

import android.view.View
import androidx.fragment.app.Fragment
import category.tab.CategoryTabType
import com.torlanix.module.promotion.ui.list.PromoteTabFragment
import com.torlanix.module.promotion.ui.list.PromotionDiscountNewestListFragment
import com.torlanix.module.promotion.ui.list.PromotionListFragment
import app.view.util.ElevationMode
import navigation.FragmentTransactionBuilder
import app.promotion.resources.IdResources

class c_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        // a selects which deferred action runs on b
        when (a) {
            0 -> SphericalGLSurfaceView.b(b as SphericalGLSurfaceView)
            else -> {
                val promoTabFragment = b as PromotionListFragment
                promoTabFragment.loadingView?.apply { visibility = View.GONE }
                // The null check stops a second run from adding another fragment; when
                // frame_layout is already filled, only the elevation step runs.
                if (promoTabFragment.parentFragmentManager.findFragmentById(IdResources.frame_layout) == null) {
                    // This when has no else, so CategoryTabType must be fully covered here, and
                    // any new tab type fails to compile until it is mapped.
                    val fragment: Fragment = when (promoTabFragment.tabType) {
                        CategoryTabType.Tab -> PromoteTabFragment()
                        CategoryTabType.BrivaNorPromotion -> PromotionDiscountNewestListFragment()
                    }
                    // The new child fragment receives the host fragment's own arguments, so both
                    // read the same extras.
                    fragment.arguments = promoTabFragment.arguments
                    FragmentTransactionBuilder().apply {
                        this.fragment = fragment
                        containerId = IdResources.frame_layout
                    }.navigate(promoTabFragment.requireActivity())
                }
                ElevationMode.elevate(promoTabFragment.elevationTarget, promoTabFragment.elevationMode)
            }
        }
    }
}
