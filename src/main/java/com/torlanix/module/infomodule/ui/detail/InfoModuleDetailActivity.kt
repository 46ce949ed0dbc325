/*
 * Hosts the info-module detail screen and builds its fragment from the type, id and title in the
 * intent extras; createFragment is final, so subclasses keep this.
 */
package com.torlanix.module.infomodule.ui.detail

import androidx.fragment.app.Fragment
import argument.InfoModuleDetailArgumentProvider
import com.torlanix.activity.NyBaseContentFragmentActivity

internal open class InfoModuleDetailActivity : NyBaseContentFragmentActivity() {

    final override fun createFragment(): Fragment {
        val argumentProvider = InfoModuleDetailArgumentProvider(intent.extras)
        return InfoModuleDetailFragmentV2.newInstance(
            argumentProvider.type,
            argumentProvider.id,
            argumentProvider.title,
        )
    }
}
