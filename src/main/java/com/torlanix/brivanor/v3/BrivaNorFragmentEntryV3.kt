/*
 * Gives the member zone a FrameLayout container whose view id stays the same across recreation,
 * and adds BrivaNorFragmentV3 into it as a child fragment, only on a fresh start.
 */
package com.torlanix.brivanor.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The member tab's entry: hosts the member zone ([BrivaNorFragmentV3]). */
class BrivaNorFragmentEntryV3 : Fragment() {
    /**
     * NO_ID until onCreateView first picks one.
     */
    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) {
            // After recreation the saved id is reused, because the child fragment manager restores
            // the child into the container by that id.
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        }
        if (containerId == View.NO_ID) containerId = View.generateViewId()
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // After recreation the child is already restored; replacing it again would drop it for
            // a new instance.
            childFragmentManager.beginTransaction().replace(view.id, BrivaNorFragmentV3()).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (containerId != View.NO_ID) outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "member_container_id"
    }
}
