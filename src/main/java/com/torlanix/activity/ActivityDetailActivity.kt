package com.torlanix.activity

import com.torlanix.activity.NyBaseActionBarActivity

/**
 * One activity of the shop, opened from the side menu's activity row with its "activityId"; blank, as no first-commit
 * file says what an activity's page shows (README).
 */
class ActivityDetailActivity : NyBaseActionBarActivity()
