/*
 * Shows the member's cards in a list and turns their actions and the view model's results into
 * toasts, dialogs and popups. It uses the CardManagerViewModel that the hosting activity created,
 * so both share one repository and one set of events. onViewCreated wires the adapter's click
 * handlers to view model calls or handler objects, then observes each event with the view's
 * lifecycle, and cardList feeds the adapter. Cards are reloaded on each onResume, and the question
 * menu item opens the privacy policy route with the repository's verifyCode.
 */
package com.torlanix.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import brivanor.cardmanager.ui.BindSuccessMessageHandler
import brivanor.cardmanager.ui.CardActionListener
import brivanor.cardmanager.ui.CardBindingStability
import brivanor.cardmanager.ui.CardUnbindStabilityHolder
import brivanor.cardmanager.ui.FragmentTitleLambda
import brivanor.cardmanager.ui.MemberCardStabilityHolder
import brivanor.cardmanager.ui.OperationSettingClickHandler
import brivanor.cardmanager.ui.RemoveCardClickHandler
import brivanor.cardmanager.ui.ShowTransferPointSuccessPopup
import brivanor.cardmanager.ui.StabilityMarker4
import brivanor.cardmanager.ui.TransferPointClick
import brivanor.cardmanager.ui.TransferPointSuccessLambda
import brivanor.cardmanager.ui.UnbindFailPopupAction
import brivanor.cardmanager.ui.UnbindSuccessHandler
import brivanor.cardmanager.ui.UnbindSuccessPopupEvent
import brivanor.cardmanager.ui.UnbindSuccessPopupLambda
import com.torlanix.base.router.args.MemberCardPrivacyPolicyArgs
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import databinding.FragmentMemberCardManagerBinding
import dialog.AlertDialogHelper2
import resources.MenuIds
import app.launch.ResourceIds
import app.launch.StringIds
import com.torlanix.nineyirouter.Router
import na.AppStrings
import res.ColorRes
import app.view.util.DensityUtils
import app.view.util.IconDrawableFactory
import app.view.util.StringChecks
import app.view.util.ThemeManager

class MemberCardManagerFragment : ActionBarFragment() {

    private lateinit var binding: FragmentMemberCardManagerBinding

    /**
     * This is activity scope: the instance is the one MemberCardManagerActivity already built with
     * its factory in onCreate, so no factory is given here.
     */
    val viewModel by activityViewModels<CardManagerViewModel>()
    /**
     * Held by the fragment rather than the view, so the same adapter is reattached when the view
     * is recreated; cardListAdapter exposes this same instance.
     */
    private val adapterLazy by lazy { MemberCardManagerAdapter() }
    val cardListAdapter: MemberCardManagerAdapter get() = adapterLazy

    /** The cards on the list, as the point-transfer sheet reads them. */
    val callbacks: Lazy<CardManagerCallbacks> get() = lazyOf(CardManagerCallbacks(viewModel.cardList.value.orEmpty()))

    /**
     * requireContext throws if the fragment is detached, so call this only while attached, as the
     * view-lifecycle observers below ensure.
     */
    fun showToast(messageRes: Int) {
        Toast.makeText(requireContext(), requireContext().getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    /** A popup titled [titleRes] that its OK closes (the plain unbind's success, UnbindSuccessHandler). */
    fun showMessagePopup(titleRes: Int) {
        NormalCustomPopup.newInstance(getString(titleRes)).apply {
            positiveClickAction = { dismiss() }
        }.show(parentFragmentManager, "NormalCustomDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the question item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuIds.member_card_manager_menu, menu)
        // The question icon is drawn at an icon size of 14dp, converted to pixels with this
        // screen's display metrics. It is tinted with the theme color for the current theme key,
        // with default_sub_theme_color as the given default.
        menu.findItem(ResourceIds.question)
            .setIcon(
                IconDrawableFactory.createStateDrawable(
                    context,
                    AppStrings.icon_question_hollow,
                    iconSize = DensityUtils.dpToPxFloat(14f, resources.displayMetrics),
                    iconColor = ThemeManager.getInstance()
                        .getThemeColor(StringChecks.themeKey(), ColorRes.default_sub_theme_color),
                )
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMemberCardManagerBinding.inflate(inflater, container, false)
        // Kept for onViewCreated, which reads bindMemberCard and cardList from it.
        this.binding = binding
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, handled or not, is reported as consumed by returning true.
        if (item.itemId == ResourceIds.question) {
            val policyDescription = viewModel.repository.verifyCode
            // With no verifyCode on the repository, the tap does nothing.
            if (policyDescription != null) {
                MemberCardPrivacyPolicyArgs(policyDescription)
                val bundle = Bundle()
                // The policy text goes into the bundle under the key policyDescription, and the
                // destination is found by its route name.
                RouteArgWriter.putArg(String::class.java, bundle, policyDescription, "policyDescription")
                Router.route("com.torlanix.base.router.args.MemberCardPrivacyPolicy", bundle)
                    .navigate(context, null)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from any other screen; the
        // result arrives through cardList below.
        viewModel.reloadCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // The title is set and onDismiss is called only when the host implements
        // CardActionListener, as MemberCardManagerActivity does.
        if (activity is CardActionListener) {
            setActionBarTitle(StringIds.member_card_manager_title)
            activity.onDismiss()
        }
        val themeManager = ThemeManager.getInstance()
        themeManager.applyTitleTheme(binding.bindMemberCard)
        // Inside with(adapter) the receiver is the adapter, which is why the handlers take
        // this@MemberCardManagerFragment explicitly.
        adapterLazy.let { adapter ->
            with(adapter) {
                setDefaultClick = { member -> viewModel.setAsDefault(member) }
                transferPointClick = TransferPointClick(this@MemberCardManagerFragment)
                removeCardClick = RemoveCardClickHandler(this@MemberCardManagerFragment)
                postCardCodeClick = { member -> viewModel.postCardCode(member) }
                binding.cardList.also {
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.adapter = adapter
                }
                binding.bindMemberCard.setOnClickListener {
                    // The tap does not navigate by itself; it hands requestBindCard a handler
                    // bound to this fragment.
                    viewModel.requestBindCard(OperationSettingClickHandler(this@MemberCardManagerFragment))
                }
            }
            // The observers use viewLifecycleOwner, so they are dropped with the view, and
            // registering them again in the next onViewCreated does not stack duplicates.
            with(viewModel) {
                transferEvent.observe(viewLifecycleOwner) { showToast(StringIds.alert_system_busy) }
                formEvent.observe(viewLifecycleOwner) {
                    showToast(StringIds.card_default_success)
                }
                validationErrorEvent.observe(viewLifecycleOwner) {
                    AlertDialogHelper2.show(
                        requireContext(),
                        message = getString(StringIds.store_pay_maintain_message),
                    )
                }
                // A selected card is posted the same way as through the adapter's
                // postCardCodeClick.
                selectEvent.observe(viewLifecycleOwner) { viewModel.postCardCode(it) }
                // The bind's success without its popup: the event carries nothing (it read "<title>:null").
                toastEvent.observe(viewLifecycleOwner) { BindSuccessMessageHandler(this@MemberCardManagerFragment)(CardBindingStability) }
                // The toast shows for every emission. The popup shows only when the value is a
                // ShowTransferPointSuccessPopup, since the safe cast yields null otherwise.
                removeEvent.observe(viewLifecycleOwner) {
                    showToast(StringIds.member_card_manager_transfer_point_success)
                    (it as? ShowTransferPointSuccessPopup)?.let(TransferPointSuccessLambda(this@MemberCardManagerFragment))
                }
                // A transfer's success: the event carries nothing (setting it as the title blanked the title).
                defaultEvent.observe(viewLifecycleOwner) { FragmentTitleLambda(this@MemberCardManagerFragment)(StabilityMarker4()) }
                forgetEvent.observe(viewLifecycleOwner) {
                    AlertDialogHelper2.show(
                        requireContext(),
                        message = getString(StringIds.member_card_manager_transfer_point_fail),
                    )
                }
                // This follows the same pattern: the alert always shows, and the unbind popup
                // shows only for an UnbindSuccessPopupEvent.
                transferPointEvent.observe(viewLifecycleOwner) {
                    AlertDialogHelper2.show(
                        requireContext(),
                        message = getString(StringIds.member_card_manager_transfer_point_success_alert),
                    )
                    (it as? UnbindSuccessPopupEvent)?.let(UnbindSuccessPopupLambda(this@MemberCardManagerFragment))
                }
                setDefaultEvent.observe(viewLifecycleOwner) {
                    showToast(StringIds.member_card_manager_remove_success)
                }
                unbindEvent.observe(viewLifecycleOwner) { UnbindSuccessHandler(this@MemberCardManagerFragment)(CardUnbindStabilityHolder) }
                unknownDialogEvent.observe(viewLifecycleOwner) { UnbindFailPopupAction(this@MemberCardManagerFragment)(MemberCardStabilityHolder) }
                unknownEvent.observe(viewLifecycleOwner) {
                    showToast(StringIds.sendcode_error_msg)
                }
                // Each new list replaces the adapter's items; this is how reloadCards reaches the
                // screen.
                cardList.observe(viewLifecycleOwner) { adapter.updateModuleItemList(it) }
            }
        }
    }
}
