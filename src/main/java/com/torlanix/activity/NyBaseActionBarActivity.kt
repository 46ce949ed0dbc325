package com.torlanix.activity

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/** Base activity shown with an action bar whose home (up) button goes back. */
open class NyBaseActionBarActivity : AppCompatActivity() {
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
