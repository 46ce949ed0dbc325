/*
 * Shows a list of exchangeable gifts passed in through the fragment arguments, and opens a barcode
 * dialog for the gift the user picks. onViewCreated reads the title, gift list, starting member
 * point and activity id from the arguments and builds the adapter. onStart and onResume then use
 * the title and activity id for analytics. onResume also reloads the member's point total for that
 * activity and pushes it into the adapter, which calls back into onGiftSelected on a tap.
 */
package com.torlanix.reward

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiErrorCode
import app.launch.AppContextHolder
import app.launch.ContentLayoutIds
import app.launch.StringIds
import app.binding.RelativeListBinding
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.reward.MemberRewardPointRoot
import com.torlanix.data.model.reward.RewardPointGiftList
import com.torlanix.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import repository.RewardPointRepository
import na.AppStrings

class RewardPointGiftListFragment : ActionBarFragment(), GiftListAdapter.GiftSelectListener {

    private var binding: RelativeListBinding? = null
    private var adapter: GiftListAdapter? = null
    /**
     * Compared with the "choose gift" title string to pick the analytics labels and screen names.
     * It stays null when no arguments were given, and then every comparison falls to the else
     * branch.
     */
    private var title: String? = null
    /**
     * Bundle.getInt yields 0 for a missing key. That 0 is also what onResume sends to the
     * repository and to analytics when there are no arguments.
     */
    private var activityId: Int = 0

    override fun onGiftSelected(selectedGift: RewardPointGiftList?) {

        // The analytics event is sent before the null check, so a tap that reports a null gift is
        // still counted but opens no dialog.
        if (title == AppContextHolder.context.resources.getString(StringIds.reward_all_choose_gift_title_text)) {
            AnalyticsTracker.getInstance().sendGaEvent(getString(AppStrings.ga_category_reward_point), getString(AppStrings.ga_action_btn_press), getString(AppStrings.ga_label_select_exchange_reward_free_gift))
        } else {
            AnalyticsTracker.getInstance().sendGaEvent(getString(AppStrings.ga_category_reward_point), getString(AppStrings.ga_action_btn_press), getString(AppStrings.ga_label_single_exchange_reward_free_gift))
        }

        if (selectedGift != null) {
            DialogUtils.showGiftBarcode(activity, selectedGift.id, selectedGift.name,
                    selectedGift.imageUrl, selectedGift.barCode, selectedGift.barCodeTypeDef, activityId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(ContentLayoutIds.reward_giftlayout_recycleview_layout, container, false)
        binding = RelativeListBinding.bind(contentView)

        binding?.recyclerList?.layoutManager = LinearLayoutManager(activity)

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The binding is also cleared here, in addition to onDestroyView, so no old view is held
     * once the fragment is destroyed.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The request runs on the IO dispatcher, and its result is applied back on the lifecycle
        // scope. Any exception from the call or from reading the response is caught and only
        // logged, so the adapter keeps its previous point value.
        lifecycleScope.launch {
            runCatching {
                val rewardRoot: MemberRewardPointRoot = withContext(Dispatchers.IO) {
                    RewardPointRepository.getMemberRewardPoint(activityId)
                }

                // Only an API0001 return code updates the adapter, and any other code is ignored.
                // The adapter?. calls do nothing when onViewCreated found no arguments and never
                // built an adapter.
                if (ApiErrorCode.from(rewardRoot.returnCode) == ApiErrorCode.API0001) {
                    adapter?.memberPoint = rewardRoot.datum.memberRewardPoint
                    adapter?.notifyDataSetChanged()
                }
            }.onFailure { throwable ->
                ErrorLogger.log(throwable)
            }
        }

        if (getString(StringIds.reward_all_choose_gift_title_text) == title) {
            AnalyticsTracker.getInstance().trackLocationView(getString(AppStrings.fa_location_point_gift_list), title, activityId.toString())
        } else {
            AnalyticsTracker.getInstance().trackLocationView(getString(AppStrings.fa_location_point_gift), title, activityId.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        if (getString(StringIds.reward_all_choose_gift_title_text) == title) {
            sendScreenName(getString(AppStrings.ga_screen_name_reward_all_choose_gift))
        } else {
            sendScreenName(getString(AppStrings.ga_screen_name_single_point_reward_free_gift))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing below runs: no adapter is attached, title stays null and
        // activityId stays 0.
        val bundle = this.arguments
        if (bundle != null) {
            this.title = bundle.getString(REWARD_POINT_GIFT_LIST_TITLE_KEY)
            // A missing list key falls back to an empty list, so the adapter always receives a
            // non-null list.
            val giftData: ArrayList<RewardPointGiftList> = bundle.getParcelableArrayList(REWARD_POINT_GIFT_LIST_KEY) ?: arrayListOf()
            val memberPoint = bundle.getInt(REWARD_POINT_GIFT_MEMBER_POINT_KEY)
            this.activityId = bundle.getInt(REWARD_POINT_ACTIVITY_KEY)
            this.title?.let { setActionBarTitle(it) }

            adapter = GiftListAdapter().also {
                it.items = giftData
                it.memberPoint = memberPoint
                it.listener = this
            }

            // This relies on onCreateView having already set binding, which the fragment lifecycle
            // does before onViewCreated.
            binding!!.recyclerList.adapter = adapter

        }
    }

    companion object {
        private const val REWARD_POINT_GIFT_LIST_KEY = "reward.point.gift.list.data"
        private const val REWARD_POINT_GIFT_LIST_TITLE_KEY = "reward.point.gift.list.title"
        private const val REWARD_POINT_GIFT_MEMBER_POINT_KEY = "reward.point.gift.list.mypoint"
        private const val REWARD_POINT_ACTIVITY_KEY = "reward.point.activity.id"
    }
}
