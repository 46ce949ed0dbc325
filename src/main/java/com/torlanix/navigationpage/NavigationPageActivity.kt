package com.torlanix.navigationpage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LifecycleObserver
import app.launch.ResourceIds
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

/**
 * The side menu screen, opened through its route (the bottom navigation's menu tab): it hosts the
 * multi-layer side menu where the shop has multi-layer categories, else the side menu list.
 */
class NavigationPageActivity : NyBaseActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = ResourceIds.content_frame })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.content_frame, page().apply { arguments = intent.extras })
                .commit()
        }
    }

    private fun page() =
        if (AppConfig2.getAppSettingConfig().multiLayerCategoryEnabled) MultiLayerNavigationFragment() else NavigationPageFragment()

    /**
     * Shows [view] in the action bar, across its whole width, in place of the title; a view that
     * follows a lifecycle (the custom UI top bar) follows this screen's.
     */
    fun setActionBarWithCustomViewMatchParent(view: View) {
        if (view is LifecycleObserver) lifecycle.addObserver(view)
        val bar = supportActionBar ?: return
        bar.setDisplayShowTitleEnabled(false)
        bar.setDisplayShowCustomEnabled(true)
        bar.setCustomView(view, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
