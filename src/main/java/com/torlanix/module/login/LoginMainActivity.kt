package com.torlanix.module.login

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.loginmanagers.ImageLoaderManager
import com.torlanix.module.login.main.LoginMainFragment

/** Hosts the login screen in an activity of its own; its layout image loads with this activity. */
class LoginMainActivity : AppCompatActivity() {
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageLoaderManager.getInstance().loaderHolder = ImageLoaderManager.LoaderHolder(this)
        // The container id is kept across recreation, so a restored fragment finds its container again.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        if (containerId == View.NO_ID) containerId = View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, LoginMainFragment()).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onDestroy() {
        if (ImageLoaderManager.getInstance().loaderHolder?.a === this) ImageLoaderManager.getInstance().loaderHolder = null
        super.onDestroy()
    }

    private companion object {
        const val KEY_CONTAINER_ID = "login_container_id"
    }
}
