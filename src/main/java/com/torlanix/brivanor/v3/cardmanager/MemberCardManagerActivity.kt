/*
 * Hosts the member-card manager screen and routes its back presses. onCreate inflates the layout,
 * registers the back callback, copies the launch argument into the shared repository and observes
 * both view models. On a fresh start only, it also puts MemberCardManagerFragment in
 * content_frame. Both view models are built over the one repository from repositoryLazy, and the
 * fragment reaches the same CardManagerViewModel through the activity scope. A back press goes to
 * handleBackPress, which looks at the fragment now in content_frame and either returns to binding,
 * asks before leaving, or leaves at once through resetCallback.
 */
package com.torlanix.brivanor.v3.cardmanager

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import app.quanelor.StabilityMarkerA
import brivanor.cardmanager.ui.ActivityRefreshLambda
import brivanor.cardmanager.ui.BooleanLoadingLambda
import brivanor.cardmanager.ui.CardActionListener
import brivanor.cardmanager.ui.CardManagerViewModelFactory
import brivanor.cardmanager.ui.LoadingStateLambda
import brivanor.cardmanager.ui.MemberCardManagerRepo
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import databinding.ActivityMemberCardManagerBinding
import dialog.AlertDialogHelper2
import quanelor.LinePayTarget
import navargs.ActivityArgsLazy
import app.navigation2.BackPressCallback
import navigation.FragmentTransactionBuilder
import app.launch.ResourceIds
import app.launch.StringIds
import barcode.BarCodeHelper
import app.wallet.ActivityLifecycleDelegate

@StabilityInferred(parameters = 0)
class MemberCardManagerActivity : NyBaseDrawerActivity(), CardActionListener {

    private lateinit var binding: ActivityMemberCardManagerBinding

    /**
     * Read lazily from the launching intent's extras on first access, which happens in onCreate. A
     * missing intent or missing extras throws IllegalStateException instead of yielding defaults.
     */
    private val args: MemberCardManagerActivityArgs by ActivityArgsLazy(MemberCardManagerActivityArgs::class) {
        intent?.let { it.extras ?: throw IllegalStateException("Activity $this has null extras") }
            ?: throw IllegalStateException("Activity $this has null intent")
    }

    /**
     * Lazy so that BarCodeHelper gets the activity only once it is used. Both factories below
     * receive this same instance, so state such as isBound, set in onCreate, is seen by both view
     * models.
     */
    private val repositoryLazy by lazy {
        MemberCardManagerRepo(BarCodeHelper(this))
    }

    private val viewModel: CardManagerViewModel by viewModels { CardManagerViewModelFactory(repositoryLazy) }
    private val quaneLorViewModel: ForgetMemberCardViewModel by viewModels { LinePayTarget(repositoryLazy) }

    private val helper = ActivityLifecycleDelegate(this)

    /** The screen's wallet (AddWalletCardHandler adds a stored-value card to it). */
    val walletActionReducer = lazy { helper.provideReducer() }

    /**
     * Commits a transaction tagged MemberBindCardFragment in PopStack mode. It is called from the
     * forget-card back press, from each bindingState change and from onRetry.
     */
    fun navigateToBindCard() {
        FragmentTransactionBuilder().apply {
            backStackMode = FragmentTransactionBuilder.BackStackMode.PopStack
            tag = "MemberBindCardFragment"
        }.commit(this)
    }

    /**
     * Example: with VerifyCodeFragment showing, a back press only opens the interrupt dialog.
     * Leaving happens when its positive button calls resetCallback; the negative button does
     * nothing, so the user stays in the flow.
     */
    fun handleBackPress() {
        val currentFragment =
            supportFragmentManager.findFragmentById(ResourceIds.content_frame)
        if (currentFragment is ForgetMemberCardFragment) {
            navigateToBindCard()
        } else if (currentFragment is VerifyCodeFragment) {
            AlertDialogHelper2.show(
                this,
                message = getString(StringIds.forget_member_card_proccess_interrupt),
                positiveClickHandler = { backPressedCallbackLazy.resetCallback() },
                negativeClickHandler = {},
            )
        } else if (currentFragment is ForgottenMemberCardBindFragment) {
            AlertDialogHelper2.show(
                this,
                message = getString(StringIds.forget_member_card_proccess_interrupt),
                positiveClickHandler = { backPressedCallbackLazy.resetCallback() },
                negativeClickHandler = {},
            )
        } else {
            // Any other fragment, including the card list, leaves without asking.
            backPressedCallbackLazy.resetCallback()
        }
    }

    /** Reloads the member's cards (ActivityRefreshLambda, on the forgotten card's refreshEvent). */
    fun refresh() = viewModel.reloadCards()

    /**
     * binding is lateinit and set in onCreate, so a call before that throws
     * UninitializedPropertyAccessException.
     */
    fun setProgressVisible(visible: Boolean) {
        binding.progressbar.isVisible = visible
    }

    /** The interrupt dialog's positive button (DialogClickListener type 0): leaves the flow as handleBackPress's dialogs do. */
    fun onDialogButtonClick() = backPressedCallbackLazy.resetCallback()

    /** The same button, as AddCardClickListener (type 0) calls it. */
    fun onButtonClick() = onDialogButtonClick()

    override fun onRetry() {
        runAction { navigateToBindCard() }
    }

    /**
     * Created enabled on first use, which is its registration in onCreate. Each back press
     * dispatched to it then runs handleBackPress.
     */
    private val backPressedCallbackLazy: BackPressCallback by lazy {
        BackPressCallback(true, onBackPressedDispatcher) { handleBackPress() }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberCardManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.onBackPressedDispatcher.addCallback(backPressedCallbackLazy)
        val toolbar: Toolbar = requireViewById<Toolbar>(ResourceIds.member_card_manager_toolbar)
        // This is the first access to args. The flag is on the repository before the fragment
        // added below reloads cards in its onResume.
        viewModel.repository.isBound = args.boolean
        setSupportActionBar(toolbar)

        // These observers are tied to the activity's lifecycle. bindingState ignores its value and
        // always opens binding.
        viewModel.cardEvent.observe(this, LoadingStateLambda(this)::invoke)
        viewModel.bindingState.observe(this) { navigateToBindCard() }
        quaneLorViewModel.successEvent.observe(this, BooleanLoadingLambda(this)::invoke)
        quaneLorViewModel.refreshEvent.observe(this) { ActivityRefreshLambda(this)(StabilityMarkerA) }
        quaneLorViewModel.returnEvent.observe(this) { backPressedCallbackLazy.resetCallback() }

        // Runs only on a fresh start; on recreation the restored fragment is kept. Allowing state
        // loss keeps the commit from throwing after the state has been
        // saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.content_frame, MemberCardManagerFragment()).commitAllowingStateLoss()
        }
    }

    companion object {
        /** Shows or hides [activity]'s progress bar (ActivityLoadingLambda, on a ShowProgressbarEvent). */
        fun showProgressBar(activity: MemberCardManagerActivity, show: Boolean) = activity.setProgressVisible(show)
    }
}
