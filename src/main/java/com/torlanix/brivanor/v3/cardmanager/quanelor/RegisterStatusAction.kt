package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.lifecycle.Observer
import app.launch.ResourceIds
import app.quanelor.ForgottenCardItem
import app.quanelor.WithInfoConfig
import app.router.generated.FragmentPageAdder
import com.torlanix.nineyirouter.Router

/** The right code was typed: the member's unbound cards open on the bind screen, over this one. */
class RegisterStatusAction(private val fragment: VerifyCodeFragment) : Observer<List<ForgottenCardItem>> {
    override fun onChanged(value: List<ForgottenCardItem>) {
        val meta = Router.RouteFactory.forPath("com.torlanix.base.router.args.ForgottenMemberCardBindFragment")
        meta.withInfo(FragmentPageAdder(ResourceIds.content_frame))
        meta.withInfo(WithInfoConfig)
        meta.navigate(fragment.context, null)
    }
}
