package com.torlanix.brivanor.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import brivanor.ProgressVisibilityHandler
import brivanor.ShowToastLambda
import brivanor.BrivaNorViewModelV3
import com.torlanix.R
import com.torlanix.nineyirouter.Router
import router.LoginRoutes

/** The member zone: who is logged in, with log in / log out. */
class BrivaNorFragmentV3 : Fragment() {
    val viewModel: BrivaNorViewModelV3 by viewModels()
    lateinit var progressBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        progressBar = ProgressBar(ctx).apply { visibility = View.GONE }
        val member = TextView(ctx)
        val action = Button(ctx)
        viewModel.memberId.observe(viewLifecycleOwner) { id ->
            val loggedIn = id.isNotEmpty()
            member.text = if (loggedIn) getString(R.string.member_zone_member, id) else getString(R.string.member_zone_visitor)
            action.setText(if (loggedIn) R.string.member_zone_logout else R.string.login_main_login_btn)
            action.setOnClickListener {
                if (loggedIn) viewModel.logout() else Router.build(LoginRoutes.routingLoginMainFragment).navigate(activity, null)
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner, ProgressVisibilityHandler(this))
        viewModel.toast.observe(viewLifecycleOwner, ShowToastLambda(this))
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            listOf(member, action, progressBar).forEach { addView(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBrivaNor()
    }
}
