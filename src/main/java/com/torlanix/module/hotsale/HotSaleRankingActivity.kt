package com.torlanix.module.hotsale

import com.torlanix.activity.NyBaseActionBarActivity

/** Hot sale ranking screen, opened through its route. */
class HotSaleRankingActivity : NyBaseActionBarActivity()
