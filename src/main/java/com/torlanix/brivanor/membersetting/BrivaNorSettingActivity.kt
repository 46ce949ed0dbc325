package com.torlanix.brivanor.membersetting

import com.torlanix.activity.NyBaseActionBarActivity

/** Member settings screen, opened through its route (login required). */
class BrivaNorSettingActivity : NyBaseActionBarActivity()
