package com.torlanix.activity

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** Base activity shown with an action bar whose home (up) button goes back. */
open class NyBaseActionBarActivity : AppCompatActivity() {
    lateinit var appUpdateManager: AppUpdateManager

    /** Whether the action bar's home button goes back; screens that handle it themselves turn it off. */
    var isDefaultBehaviorEnabled = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        super.onCreate(savedInstanceState)
    }

    /** Shows [title] in the action bar. */
    fun setActionBarTitle(title: String?) {
        supportActionBar?.title = title
    }

    /** Runs [task] on the main thread once the screen's current layout pass is done. */
    fun scheduleTask(task: Runnable) {
        window.decorView.post(task)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isDefaultBehaviorEnabled && item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
