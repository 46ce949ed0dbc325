/*
 * Shows the member's invite code page, driven by the LiveData of InviteCodeViewModel.
 * onViewCreated finds the views and hands each LiveData to a binder built on those views. Only
 * after every observer is attached does it call load(). The campaign LiveData feeds two observers,
 * one for the rules and mission and one for the invite link.
 */
package com.torlanix.invitecode

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.invitecode.ui.ClickHandler
import app.invitecode.ui.InviteButtonsStateListener
import app.invitecode.ui.InviteCodeTextBinder
import app.invitecode.ui.InviteLinkBinder
import app.invitecode.ui.InviteRulesBinder
import app.invitecode.ui.InviteVisibilityToggle
import app.invitecode.ui.ProgressVisibilityBinder
import app.view.util.StringChecks
import app.view.util.ThemeManager
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import res.ColorRes

/** Invite code page: the member's code with copy / invite buttons and the campaign's rules and rewards. */
class InviteCodeFragment : ActionBarFragment() {
    /**
     * Scoped by viewModels(), so it survives rotation, but load() still runs again for every new
     * view, which fetches the code again.
     */
    private val viewModel by viewModels<InviteCodeViewModel>()
    /**
     * Built on first access, because requireContext throws while the fragment is detached; after
     * that, the same Toast is reused each time.
     */
    val copiedToast: Lazy<Toast> = lazy { Toast.makeText(requireContext(), R.string.invite_code_copied, Toast.LENGTH_SHORT) }
    /**
     * lateinit and assigned in onViewCreated, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ruleListContainer: LinearLayout
    lateinit var rewardListContainer: LinearLayout

    /** Theme-coloured, enabled button. */
    fun applyEnabledStyle(button: TextView) {
        // The colour comes from ThemeManager for the current theme key, with
        // default_sub_theme_color passed alongside it.
        val color = ThemeManager.getInstance().getThemeColor(StringChecks.themeKey(), ColorRes.default_sub_theme_color)
        button.backgroundTintList = ColorStateList.valueOf(color)
        button.setTextColor(Color.WHITE)
        button.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.invite_code_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(R.string.invite_code_title)
        ruleListContainer = view.requireViewById(R.id.invite_code_rule_list)
        rewardListContainer = view.requireViewById(R.id.invite_code_reward_list)
        val codeText = view.requireViewById<TextView>(R.id.invite_code_text)
        val copyButton = view.requireViewById<TextView>(R.id.invite_code_copy_button)
        val inviteButton = view.requireViewById<TextView>(R.id.invite_code_invite_button)
        // Observing with viewLifecycleOwner drops every observer when the view is destroyed, so no
        // binder keeps touching the views of an old layout.
        val owner = viewLifecycleOwner
        viewModel.isLoading.observe(owner, ProgressVisibilityBinder(view.requireViewById<ProgressBar>(R.id.invite_code_progress))::invoke)
        viewModel.hasInviteCode.observe(owner, InviteVisibilityToggle(view.requireViewById<View>(R.id.invite_code_empty), view.requireViewById<View>(R.id.invite_code_content))::invoke)
        viewModel.withLogin.observe(owner, InviteButtonsStateListener(this, inviteButton, copyButton)::invoke)
        viewModel.inviteCode.observe(owner, InviteCodeTextBinder(codeText, copyButton, view, this)::invoke)
        viewModel.campaign.observe(owner, InviteRulesBinder(view.requireViewById(R.id.invite_code_campaign_title),
            view.requireViewById(R.id.invite_code_mission), this, view.requireViewById(R.id.invite_code_reward))::invoke)
        // A second observer on the same LiveData, so each campaign value reaches both the rules
        // binder and this link binder.
        viewModel.campaign.observe(owner, InviteLinkBinder(inviteButton, view)::invoke)
        view.requireViewById<View>(R.id.invite_code_records_button).setOnClickListener(ClickHandler(view, 0))
        // When logged out, this returns at once, having set withLogin and hasInviteCode to false
        // without a request.
        viewModel.load()
    }
}
