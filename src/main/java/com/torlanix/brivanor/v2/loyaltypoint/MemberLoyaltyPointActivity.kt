package com.torlanix.brivanor.v2.loyaltypoint

import com.torlanix.activity.NyBaseActionBarActivity

/** Member loyalty point screen, opened through its route (login required). */
class MemberLoyaltyPointActivity : NyBaseActionBarActivity()
