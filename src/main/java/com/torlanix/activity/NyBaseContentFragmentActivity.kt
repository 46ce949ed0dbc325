package com.torlanix.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.torlanix.R

/** An action-bar activity whose whole content is the one fragment made by [createFragment]. */
abstract class NyBaseContentFragmentActivity : NyBaseActionBarActivity() {
    abstract fun createFragment(): Fragment

    /** What sets up this screen's action bar, kept for as long as the screen lives. */
    var toolbarHelper: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.content_fragment }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_fragment, createFragment()).commit()
        }
    }
}
