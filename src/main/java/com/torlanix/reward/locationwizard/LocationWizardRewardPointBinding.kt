/*
 * Inflates location_wizard_reward_point_fragment without attaching it to the container and looks
 * up its three views once, so callers use typed fields instead of repeated lookups.
 * requireViewById throws if the layout lacks any of the ids, so a missing view fails at inflate
 * time rather than at first use.
 */
package com.torlanix.reward.locationwizard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torlanix.R

/** The views of location_wizard_reward_point_fragment: the member's code and phone, and the reward point button. */
class LocationWizardRewardPointBinding(
    private val rootView: View,
    val memberCodeText: TextView,
    val memberPhoneText: TextView,
    val rewardPointButton: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): LocationWizardRewardPointBinding {
            val view = inflater.inflate(R.layout.location_wizard_reward_point_fragment, container, false)
            return LocationWizardRewardPointBinding(
                view,
                view.requireViewById(R.id.location_wizard_member_code),
                view.requireViewById(R.id.location_wizard_member_phone),
                view.requireViewById(R.id.location_wizard_reward_point_button)
            )
        }
    }
}
