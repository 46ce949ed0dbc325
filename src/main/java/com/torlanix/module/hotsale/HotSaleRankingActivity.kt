package com.torlanix.module.hotsale

import androidx.fragment.app.Fragment
import com.torlanix.activity.NyBaseContentFragmentActivity

/** Hot sale ranking screen, opened through its route: the ranking fragment on its own. */
class HotSaleRankingActivity : NyBaseContentFragmentActivity() {
    override fun createFragment(): Fragment = HotSaleRankingFragment()
}
