/*
 * Shows the list of reward point promotions and opens the tab screen for the entry that is tapped.
 * onViewCreated attaches an adapter built over pointList, then loads the list from the repository
 * on the IO dispatcher and refreshes the adapter. onStart and onResume only send analytics.
 */
package com.torlanix.reward

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.launch.ContentLayoutIds
import app.launch.StringIds
import app.binding.RelativeEmptyListBinding
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.reward.RewardPointList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import repository.RewardPointRepository
import na.AppStrings
import com.torlanix.nineyirouter.Router

class RewardPointListFragment : ActionBarFragment(), RewardPointListAdapter.RewardPointListListener {

    var binding: RelativeEmptyListBinding? = null
    lateinit var adapter: RewardPointListAdapter
    /**
     * Handed to the adapter as its items. The load in onViewCreated refills this same list object
     * with clear and addAll instead of assigning a new list, then notifies the adapter.
     */
    var pointList: ArrayList<RewardPointList> = ArrayList()

    override fun onPointClick(pointlist: RewardPointList) {
        // The route is given as a string. Its arguments are the tapped entry's id and 0, packed
        // into a Bundle by RewardPointTabFragmentArgs.
        Router.build(
            "com.torlanix.base.router.args.RewardPointTabFragment", RewardPointTabFragmentArgs(pointlist.id, 0).toBundle()
        ).navigate(activity, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(ContentLayoutIds.reward_list_recycleview_layout, container, false);
        binding = RelativeEmptyListBinding.bind(contentView)

        binding?.recyclerList?.layoutManager = LinearLayoutManager(activity)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackLocationView(getString(AppStrings.fa_location_point_promotion_list), getString(StringIds.brivanor_reward_point_title), null)
    }

    override fun onStart() {
        super.onStart()
        sendScreenName(getString(AppStrings.ga_screen_name_reward_point))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitleRes(StringIds.brivanor_reward_point_title)

        // The adapter must be created before the coroutine below starts, because that coroutine
        // reads the lateinit adapter field.
        adapter = RewardPointListAdapter().also {
            it.items = pointList
            it.listener = this
        }

        binding!!.recyclerList.adapter = adapter

        lifecycleScope.launch {
            // A failed request is only logged, and pointList keeps whatever it already held.
            runCatching {
                val rewardPointLists = withContext(Dispatchers.IO) {
                    RewardPointRepository.getRewardPointList()
                }
                pointList.clear()
                pointList.addAll(rewardPointLists)
                adapter.notifyDataSetChanged()
            }.onFailure { throwable ->
                ErrorLogger.log(throwable)
            }
        }

    }
}
