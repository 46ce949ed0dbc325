package com.torlanix.reward.locationwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.launch.StringIds
import app.listitem.CheckoutClickListener
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import com.torlanix.base.views.appcompat.ActionBarFragment
import coroutine.memberinfo.LocationWizardMemberInfoCoroutine
import kotlinx.coroutines.launch

/**
 * The location wizard's reward points of one activity (the args' shopId, the id the reward point
 * tab takes): the member's code and cell phone from the member info, and a button that opens the
 * activity's reward point tab.
 */
class LocationWizardRewardPointFragment : ActionBarFragment() {

    /** Dropped with the view; the member info load finding it null does nothing. */
    var binding: LocationWizardRewardPointBinding? = null

    val shopId: Int get() = RewardPointTabFragmentArgs.fromBundle(requireArguments()).shopId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationWizardRewardPointBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleRes(StringIds.brivanor_reward_point_title)
        binding!!.rewardPointButton.setOnClickListener(CheckoutClickListener(this, 3))
        viewLifecycleOwner.lifecycleScope.launch { LocationWizardMemberInfoCoroutine(true, this@LocationWizardRewardPointFragment).loadMemberInfo() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
