package com.torlanix.module.login

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.loginmanagers.ImageLoaderManager
import com.torlanix.module.login.main.LoginMainFragment

/** Hosts the login screen in an activity of its own; its layout image loads with this activity. */
class LoginMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageLoaderManager.getInstance().loaderHolder = ImageLoaderManager.LoaderHolder(this)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, LoginMainFragment()).commit()
        }
    }

    override fun onDestroy() {
        if (ImageLoaderManager.getInstance().loaderHolder?.a === this) ImageLoaderManager.getInstance().loaderHolder = null
        super.onDestroy()
    }
}
