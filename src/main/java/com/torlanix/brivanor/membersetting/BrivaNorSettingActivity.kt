package com.torlanix.brivanor.membersetting

import android.os.Bundle
import com.torlanix.activity.NyBaseActionBarActivity

/** Member settings screen, opened through its route (login required); shows [BrivaNorSettingFragment]. */
class BrivaNorSettingActivity : NyBaseActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, BrivaNorSettingFragment().apply { arguments = intent.extras }).commit()
        }
    }
}
