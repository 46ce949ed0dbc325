/*
 * Shows the activation success screen, wires its buttons and recolours it whenever the
 * activity-scoped view model emits an InstalmentStatus. onCreateView inflates the layout, posts an
 * initial black_800 state colour and hands the views to a ColorUpdater observer. onViewCreated
 * sends the back press and both CardNumberFormatter callbacks to navigateToNextScreen, which
 * replaces this screen with ManageFragment. Depending on the navigation flowType, it may also
 * offer a dialog to continue to payment.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.wallet.ui.CardSubmitAction
import res.ColorRes
import app.wallet.ui.ConfirmDialogAction
import ui.ConfirmToPayAction
import app.wallet.ui.DrawableRes2
import ui.ExitClickListener
import app.resources.IdRes2
import app.wallet.ui.LayoutRes
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.StateUtils
import app.wallet.ui.StringRes2
import com.garravio.sdk.wallet.view.SimpleToolBar
import brivanor.cardmanager.ui.AddCardClickListener
import brivanor.cardmanager.ui.DispatchingClickListener

class ActivateSuccessFragment : Fragment() {
    /**
     * activityViewModels gives every fragment of the host activity the same instance, so state and
     * instalmentStatus are shared across screens.
     */
    val viewModel: WalletActivityViewModel by activityViewModels()

    fun navigateToNextScreen() {
        // The back press and both CardNumberFormatter listeners all end up here, so changing the
        // destination changes all three exits at once.
        NavigationHelper.navigate(requireActivity(), ManageFragment(), navigationMode = NavigationMode.Replace)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(LayoutRes.fragment_activate_success, container, false)

        // requireViewById throws if an id is missing from the layout, so the layout and these ids
        // must stay in step.
        val background = view.requireViewById<View>(IdRes2.activate_success_page)
        val toolBar = view.requireViewById<SimpleToolBar>(IdRes2.activate_success_toolbar)
        val icon = view.requireViewById<ImageView>(IdRes2.check_icon)
        val title = view.requireViewById<TextView>(IdRes2.activate_success_title)
        val description = view.requireViewById<TextView>(IdRes2.activate_success_description)
        val creditCard = view.requireViewById<View>(IdRes2.credit_card_entry)
        val storedValue = view.requireViewById<View>(IdRes2.stored_value_entry)
        val exitButton = view.requireViewById<TextView>(IdRes2.activate_success_exit)

        // Posts a fixed colour before any status arrives; ColorUpdater later posts the status
        // background colour through the same call.
        StateUtils.postStateChange(ContextCompat.getColor(requireContext(), ColorRes.black_800), false, viewModel.state)

        // The close icon leaves the whole wallet with Cancel, unlike the back press, which goes to
        // ManageFragment.
        toolBar.setNavigationButton(DrawableRes2.icon_common_close, requireContext().getColor(ColorRes.black_100)) {
            NavigationHelper.closeWallet(requireActivity(), NavigationAction2.Cancel)
        }

        exitButton.setOnClickListener(ExitClickListener(this))

        creditCard.setOnClickListener(AddCardClickListener(this, 1))

        storedValue.setOnClickListener(DispatchingClickListener(this, 4))

        val colorUpdater = ColorUpdater(background, toolBar, icon, title, description)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never touches views from an earlier onCreateView; a value already present is delivered
        // straight away.
        viewModel.instalmentStatus.observe(
            viewLifecycleOwner,
            colorUpdater
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback is dropped with the view and
        // re-added when the view is rebuilt.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToNextScreen()
        }
        CardNumberFormatter.setOnCloseListener(this) { navigateToNextScreen() }
        CardNumberFormatter.setOnResultListener(this) { navigateToNextScreen() }
        // This runs each time the view is created, so the dialog is offered again whenever the
        // view is rebuilt while flowType still matches. Both cases use the same message and differ
        // only in the action passed.
        when (viewModel.navigation.flowType) {
            FlowType.PayOffline ->
                ConfirmDialogAction(this)
                    .invoke(getString(StringRes2.activate_success_continue_pay), CardSubmitAction(this))
            FlowType.ConfirmToPay ->
                ConfirmDialogAction(this)
                    .invoke(getString(StringRes2.activate_success_continue_pay), ConfirmToPayAction(this))
            else -> Unit
        }
    }

    inner class ColorUpdater(
        private val background: View,
        private val toolBar: SimpleToolBar,
        private val icon: ImageView,
        private val title: TextView,
        private val description: TextView
    ) : (InstalmentStatus) -> Unit {
        override fun invoke(status: InstalmentStatus) {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException otherwise; for example, "#FF0000" becomes the opaque int
            // 0xFFFF0000.
            val bgColor = Color.parseColor(status.colors.backgroundColor)
            // Replaces the black_800 colour posted in onCreateView.
            StateUtils.postStateChange(bgColor, false, viewModel.state)
            background.background = ColorDrawable(bgColor)
            toolBar.background = ColorDrawable(bgColor)
            // One text colour is used for the toolbar content, the icon tint, the title and the
            // description, so all foreground elements match.
            val textColor = Color.parseColor(status.colors.textColor)
            toolBar.setContentColor(textColor)
            icon.drawable.let {
                DrawableCompat.setTint(it, textColor)
            }
            title.setTextColor(textColor)
            description.setTextColor(textColor)
        }
    }
}
