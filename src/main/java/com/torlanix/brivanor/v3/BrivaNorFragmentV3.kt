/*
 * Builds the member zone in code: visitor text and login button, the LINE binding entry, a
 * progress bar, and a list fed by BrivaNorViewModelV3's items. The view model's LiveData drive the
 * view: the member id toggles the visitor block, items refill the adapter, loading and toast go to
 * their handlers, and photo results show failures or reload. List clicks go to the view model
 * (logout), the router (member settings) or the photo holder. Every onResume reloads the zone.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import brivanor.BrivaNorAdapter
import brivanor.FragmentHolder
import brivanor.ProgressVisibilityHandler
import brivanor.ShowToastLambda
import brivanor.BrivaNorViewModelV3
import brivanor.linebind.LineBindingFlow
import app.router.generated.BrivaNorSettingRoute
import com.torlanix.R
import com.torlanix.base.router.args.BrivaNorSettingActivityArgs
import com.torlanix.nineyirouter.Router
import router.LoginRoutes
import zenmetix.VipMemberMenu

/** The member zone: the member's list ([BrivaNorAdapter]: card, tier, points, tiles and menu), or log in for a visitor. */
class BrivaNorFragmentV3 : Fragment() {
    val viewModel: BrivaNorViewModelV3 by viewModels()
    /**
     * Set in onCreateView; reading it before the view exists throws.
     */
    lateinit var progressBar: ProgressBar
    val adapter = BrivaNorAdapter()
    private val photo = FragmentHolder(this)
    /**
     * Lazy because viewModel can be fetched only once the fragment is attached; its first use is
     * in onCreateView.
     */
    private val lineBinding by lazy { LineBindingFlow(this, viewModel) }

    /** The state the view was restored from; null on a fresh start. */
    var savedState: Bundle? = null

    /** Whether the member has an e-invoice carrier bound, as last loaded. */
    var onLineBound = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // Replaced each time the view is built.
        savedState = savedInstanceState
        progressBar = ProgressBar(ctx).apply { visibility = View.GONE }
        val visitor = TextView(ctx).apply { setText(R.string.member_zone_visitor) }
        val login = Button(ctx).apply { setText(R.string.login_main_login_btn) }
        val lineEntry = TextView(ctx).apply { setText(R.string.line_binding_entry) }
        lineBinding.attach(lineEntry)
        login.setOnClickListener { Router.build(LoginRoutes.routingLoginMainFragment).navigate(activity, null) }
        val list = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            adapter = this@BrivaNorFragmentV3.adapter
        }
        // Only Logout and MemberInfo act; any other menu item does nothing here.
        adapter.onSimpleItemClick = {
            when (it.menuItem) {
                VipMemberMenu.MenuItem2.Logout -> viewModel.logout()
                // Marked as coming from the member zone, which the settings screen turns into
                // MemberZone instead of Register.
                VipMemberMenu.MenuItem2.MemberInfo -> Router.build(BrivaNorSettingRoute.key)
                    .withBundle(BrivaNorSettingActivityArgs(fromMemberZone = true).toBundle()).navigate(activity)
                else -> {}
            }
        }
        adapter.onMemberItemClick = photo::onSourceSelected
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            // Success reloads the zone so the list shows the change; failure shows the
            // photo-delete text.
            if (it.success) viewModel.loadBrivaNor()
            else Toast.makeText(ctx, R.string.brivanor_photo_delete_failed, Toast.LENGTH_LONG).show()
        }
        viewModel.photoUploadResult.observe(viewLifecycleOwner) {
            // Only failures show here; a successful upload shows nothing.
            if (!it.success) Toast.makeText(ctx, R.string.brivanor_photo_upload_failed, Toast.LENGTH_LONG).show()
        }
        viewModel.memberId.observe(viewLifecycleOwner) { id ->
            val visibility = if (id.isEmpty()) View.VISIBLE else View.GONE
            visitor.visibility = visibility
            login.visibility = visibility
        }
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        viewModel.loadingState.observe(viewLifecycleOwner, ProgressVisibilityHandler(this))
        viewModel.toast.observe(viewLifecycleOwner, ShowToastLambda(this))
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Fixed order above the list, which takes the rest of the height.
            listOf(visitor, login, lineEntry, progressBar).forEach { addView(it) }
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
    }

    companion object {
        /** Opens the member's info (the VIP card) from the member zone. */
        @JvmStatic
        fun openVipCard(fragment: BrivaNorFragmentV3) = Router.build(BrivaNorSettingRoute.key)
            .withBundle(BrivaNorSettingActivityArgs(fromMemberZone = true).toBundle()).navigate(fragment.activity)

        /** Shows the member zone's list as last loaded. */
        @JvmStatic
        fun updateItemList(fragment: BrivaNorFragmentV3) {
            // Items never loaded (null) show as an empty list.
            fragment.adapter.items = fragment.viewModel.items.value.orEmpty()
            fragment.adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first included, so returning from login or settings shows
        // fresh data.
        viewModel.loadBrivaNor()
    }
}
