/*
 * Shows the shop's promotion tab in its frame once the view has been laid out, then applies the
 * chosen elevation to its root view. The tab fragment is added only while the frame holds none.
 * This way a restored fragment manager keeps its existing tab instead of stacking a second one.
 */
package com.torlanix.module.promotion.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.promotion.resources.IdResources
import app.promotion.resources.LayoutResources
import app.view.util.ElevationMode
import com.torlanix.base.views.appcompat.ActionBarFragment
import navigation.FragmentTransactionBuilder

/**
 * The promotion list page: once laid out, it hides its loading view and shows the shop's promotion
 * tab ([PromoteTabFragment]) in its frame.
 */
class PromotionListFragment : ActionBarFragment() {
    var loadingView: View? = null
    var elevationTarget: View? = null
    var elevationMode: ElevationMode = ElevationMode.LevelZero

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutResources.promote_list_fragment, container, false).also {
            loadingView = it.findViewById(IdResources.promotion_list_tab_progress_bar)
            elevationTarget = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred until after layout, by which time the fragment may already have been removed,
        // so the isAdded check skips the work on a detached fragment.
        view.post {
            if (!isAdded) return@post
            loadingView?.visibility = View.GONE
            if (parentFragmentManager.findFragmentById(IdResources.frame_layout) == null) {
                FragmentTransactionBuilder().apply {
                    // The tab receives this page's own arguments unchanged.
                    fragment = PromoteTabFragment().also { it.arguments = arguments }
                    containerId = IdResources.frame_layout
                }.navigate(requireActivity())
            }
            ElevationMode.elevate(elevationTarget, elevationMode)
        }
    }
}
