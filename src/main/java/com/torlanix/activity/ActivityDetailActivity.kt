package com.torlanix.activity

import com.torlanix.activity.NyBaseActionBarActivity

/** One activity of the shop, opened from the side menu. */
class ActivityDetailActivity : NyBaseActionBarActivity()
