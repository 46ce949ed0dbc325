package com.torlanix.brivanor.v2.loyaltypoint

import androidx.fragment.app.Fragment
import app.launch.StringIds
import com.torlanix.activity.NyBaseContentFragmentActivity

/** Member loyalty point screen, opened through its route (login required): it shows MemberLoyaltyPointFragment. */
class MemberLoyaltyPointActivity : NyBaseContentFragmentActivity() {
    override fun createFragment(): Fragment {
        setTitle(StringIds.member_loyalty_point_my_point)
        return MemberLoyaltyPointFragment()
    }
}
