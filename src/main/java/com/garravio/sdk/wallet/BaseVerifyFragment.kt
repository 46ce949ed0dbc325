/*
 * Builds a code-verification screen: it inflates a layout holding a toolbar, a progress bar and a
 * Compose area, then wires LiveData from a shared wallet model and from a subclass-supplied
 * verification model into them. Theme data from instalmentStatus sets the toolbar title and feeds
 * screenState, whose colors the Compose content reads. walletState starts a countdown, and a
 * resend result restarts it with the same length. Subclasses supply the title text, the
 * verification model and the handling of each non-null verify result. Observers end with the view
 * lifecycle, and the timer is cancelled when the view is destroyed.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.map

import com.garravio.sdk.wallet.view.SimpleToolBar

import res.ColorRes
import app.wallet.ui.DrawableRes2
import app.wallet.ui.FragmentOwnerProducer
import app.resources.IdRes2
import app.wallet.ui.LayoutRes
import app.wallet.ui.DialogResultAction
import app.wallet.ui.ResultBase
import app.wallet.ui.StateUtils
import app.wallet.ui.TickCountDownTimer
import app.wallet.ui.CardTimeUpdater
import com.garravio.sdk.wallet.UiState
import app.wallet.ui.VerificationViewModel
import app.wallet.ui.ViewModelFactoryProvider
import app.wallet.ui.VerifyScreen
import app.wallet.ui.CodeState

abstract class BaseVerifyFragment<Resend: ResultBase, Verify: ResultBase> : Fragment() {

  /**
   * Nothing is built until .value is first read; the owner and the factory come from the two
   * producers built around this fragment.
   */
  val viewModelLazy: Lazy<WalletActivityViewModel> =
    createViewModelLazy(WalletActivityViewModel::class, FragmentOwnerProducer(this), factoryProducer = ViewModelFactoryProvider(this))

  private var countdownTimer: TickCountDownTimer? = null

  abstract fun resolveTitle(title: String): String
  abstract fun getVerifyViewModel(): VerificationViewModel<Resend, Verify>
  abstract fun handleVerifyData(verify: Verify)
  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val root = inflater.inflate(LayoutRes.fragment_verify, container, false)
    val composeView: ComposeView = root.requireViewById(IdRes2.verify_compose)
    val toolbar: SimpleToolBar = root.requireViewById(IdRes2.verify_toolbar)
    val progressBar: ProgressBar = root.requireViewById(IdRes2.verify_progressbar)

    val walletActivityViewModel = viewModelLazy.value
    StateUtils.postStateChange(
      ContextCompat.getColor(requireContext(), ColorRes.black_100),
      true,
      walletActivityViewModel.statusBarColor
    )

    toolbar.setNavigationButton(DrawableRes2.icon_common_close, requireContext().getColor(ColorRes.black_800)) {
      // Closing goes through the back dispatcher, so any registered back callbacks run just as
      // they would for a system back press.
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    toolbar.titleColor = ContextCompat.getColor(requireContext(), ColorRes.black_900)
    composeView.apply {
      // Ties the composition to the view tree's lifecycle, so it is disposed when the fragment's
      // view is destroyed rather than outliving it.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // The instalmentStatus observer below writes screenState, and each new value recomposes
        // the screen with its colors.
        val paletteWrapper = getVerifyViewModel().screenState.observeAsState()
        val primaryColor = Color.parseColor(paletteWrapper.value?.primaryColor)
        val secondaryColor = Color.parseColor(paletteWrapper.value?.secondaryColor)
        // requireArguments throws when the fragment has no arguments; a missing param1 key gives
        // an empty phone number.
        val phoneNumber = requireArguments().getString("param1") ?: ""
        val states = viewModelLazy.value.walletState.map(WalletState::value)
            .observeAsState(0)
        val codeState = getVerifyViewModel().codeStateLive.observeAsState(CodeState())
        val resendState = getVerifyViewModel().resendStateLive.observeAsState(UiState())
        VerifyScreen(
          primaryColor,
          secondaryColor,
          phoneNumber,
          states.value,
          codeState.value,
          resendState.value
        )
      }
    }

    walletActivityViewModel.instalmentStatus.observe(viewLifecycleOwner) {
      toolbar.title = (resolveTitle(it.title))
      getVerifyViewModel().screenState.value = it.color
    }
    walletActivityViewModel.walletState.observe(viewLifecycleOwner) {
      it?.verification?.let { verification ->
        countdownTimer?.cancel()
        // The duration is seconds times 1000 ms, with a tick each second: 60 seconds gives 60000
        // ms and about 60 ticks. The old timer is cancelled first, so only one countdown runs.
        countdownTimer = TickCountDownTimer(
          verification.seconds * DateUtils.SECOND_IN_MILLIS,
          DateUtils.SECOND_IN_MILLIS,
          CardTimeUpdater(this)
        )
        // Stored so that a resend can restart the countdown with the same length. The resend
        // observer reads it with !!, so this observer must have run first.
        getVerifyViewModel().countdownSeconds = verification.seconds
        countdownTimer?.start()
      }
    }
    getVerifyViewModel().sending.observe(viewLifecycleOwner) {
      progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
    }
    getVerifyViewModel().resendResult.observe(viewLifecycleOwner) {
      it?.let {
        val newTimer = TickCountDownTimer(
          getVerifyViewModel().countdownSeconds!! * DateUtils.SECOND_IN_MILLIS,
          DateUtils.SECOND_IN_MILLIS,
          CardTimeUpdater(this)
        )
        // The new timer is built before the old one is cancelled. It then replaces the old one in
        // the field, so onDestroyView can cancel it.
        countdownTimer?.cancel()
        countdownTimer = newTimer
        newTimer.start()
      }
    }
    getVerifyViewModel().verifyResult.observe(viewLifecycleOwner) {
      it?.let {
        handleVerifyData(it)
      }
    }

    getVerifyViewModel().events.observe(viewLifecycleOwner) {
      it?.let(DialogResultAction(this))
    }

    CardNumberFormatter.setup(this, null, false)
    CardNumberFormatter.bind(this, getVerifyViewModel()) {
      walletActivityViewModel.token = it
    }
    return root
  }

  override fun onDestroyView() {
    // Observers stop with viewLifecycleOwner, but the timer does not. It is cancelled here so that
    // no ticks arrive against a destroyed view.
    countdownTimer?.cancel()
    countdownTimer = null
    super.onDestroyView()
  }
}
