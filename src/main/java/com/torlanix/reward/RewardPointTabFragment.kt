/*
 * Loads a reward point activity's member points and detail from RewardPointRepository once the
 * view exists, then fills the point text, the title and a one-page pager. onViewCreated finds the
 * views, marks the view ready and starts load. load runs in the view lifecycle scope and keeps
 * each response only when its return code maps to API0001, then calls show if the view is still
 * ready. show builds a pager whose single page is a RewardPointGiftListFragment that gets the
 * title, gifts, points and activity id as arguments, then reports the page view to analytics.
 */
package com.torlanix.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import app.api.ApiErrorCode
import app.launch.StringIds
import com.torlanix.R
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.data.model.reward.MemberRewardPointRoot
import com.torlanix.data.model.reward.RewardPointDetailRoot
import kotlinx.coroutines.launch
import logging.ErrorLogger
import na.AppStrings
import repository.RewardPointRepository

/**
 * One reward point activity (route RewardPointTabFragment; the args' shopId carries the activity
 * id): the member's points above a pager whose page lists the activity's gifts.
 */
class RewardPointTabFragment : RetrofitActionBarFragment(), ViewPager.OnPageChangeListener {

    /** A page that shows the latest member points and activity detail. */
    interface RewardPointChildFragment {
        fun bindRewardPoints(memberPoint: MemberRewardPointRoot.Datum?, detail: RewardPointDetailRoot.Datum?)
    }

    /**
     * The args are parsed once, on first use, and are typed Any, so activityId casts them back.
     * requireArguments throws if the fragment has no arguments.
     */
    val argsLazy: Lazy<Any> = lazy { RewardPointTabFragmentArgs.fromBundle(requireArguments()) }
    var memberRewardPointRoot: MemberRewardPointRoot? = null
    var rewardPointDetailRoot: RewardPointDetailRoot? = null
    var isMemberPointLoaded = false
    /**
     * This flag is true only between onViewCreated and onDestroyView, and load checks it before
     * show touches the views.
     */
    var isViewReady = false
    lateinit var viewPager: ViewPager
    private lateinit var pointText: TextView

    private val activityId get() = (argsLazy.value as RewardPointTabFragmentArgs).shopId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.reward_point_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleRes(StringIds.brivanor_reward_point_title)
        pointText = view.requireViewById(R.id.reward_point_member_point)
        viewPager = view.requireViewById(R.id.reward_point_pager)
        viewPager.addOnPageChangeListener(this)
        // The flag is set before load starts, so that the coroutine's check at the end passes.
        isViewReady = true
        load()
    }

    override fun onDestroyView() {
        isViewReady = false
        super.onDestroyView()
    }

    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // If this call throws, the catch also skips the detail fetch, and show then runs
                // with whatever detail is already held.
                val points = RewardPointRepository.getMemberRewardPoint(activityId)
                if (ApiErrorCode.from(points.returnCode) == ApiErrorCode.API0001) {
                    memberRewardPointRoot = points
                    isMemberPointLoaded = true
                }
                // takeIf yields null for any code other than API0001, so a failed detail replaces
                // any earlier one with null.
                rewardPointDetailRoot = RewardPointRepository.getRewardPointDetail(activityId)
                    .takeIf { ApiErrorCode.from(it.returnCode) == ApiErrorCode.API0001 }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            // This line sits outside the try, so show also runs after a failure, with 0 points and
            // an empty gift list.
            if (isViewReady) show()
        }
    }

    private fun show() {
        // The value is 0 when any link in the chain is null, for example after a failed first
        // fetch.
        val point = memberRewardPointRoot?.datum?.memberRewardPoint ?: 0
        pointText.text = getString(R.string.reward_point_member_point, point)
        val detail = rewardPointDetailRoot?.datum
        detail?.name?.let { setActionBarTitle(it) }
        val title = getString(StringIds.reward_all_choose_gift_title_text)
        // A new adapter is built on each show. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
        // the visible page is resumed.
        viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            override fun getItem(position: Int): Fragment = RewardPointGiftListFragment().apply {
                arguments = Bundle().apply {
                    putString("reward.point.gift.list.title", title)
                    // When the detail is missing, an empty list is passed, so the page always
                    // receives a gift list.
                    putParcelableArrayList("reward.point.gift.list.data", detail?.giftList ?: arrayListOf())
                    putInt("reward.point.gift.list.mypoint", point)
                    putInt("reward.point.activity.id", activityId)
                }
            }
        }
        // This reports the current page the same way a page change would, so the page shown first
        // is tracked too.
        onPageSelected(viewPager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        // The position passed here is always 0, because the pager has only one page.
        AnalyticsTracker.getInstance().trackLocationView(getString(AppStrings.fa_location_point_gift_list), activityId.toString(), position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
