/*
 * Runs the verification-code step of the forget-member-card flow. The user enters a four-digit
 * code and can ask for it again by SMS or by voice. onViewCreated sets the title and phone hint,
 * decides by country whether voice is offered, starts the first countdown, wires clicks and
 * registers observers on the shared ForgetMemberCardViewModel. The companion helpers take the
 * fragment or a view explicitly, so the outside callback classes handed this fragment can restyle
 * buttons or restart the countdown. binding must be set in onCreateView before any of this runs.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CountryCode
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import app.binding.VerifyCodeFragmentBinding
import dialog.AlertDialogHelper2
import app.quanelor.CountdownTimerHolder
import app.quanelor.ResendVisibilityUpdater
import quanelor.SmsResultObserver
import app.quanelor.VerifyCodeCountdownUpdater
import app.quanelor.VerifyCodeTextWatcher
import quanelor.VoiceCountdownFinish
import quanelor.VoiceCountdownTick
import brivanor.cardmanager.ui.CardActionListener
import app.launch.StringIds
import app.view.util.DensityUtils
import app.view.util.ThemeManager

class VerifyCodeFragment : ActionBarFragment() {

    companion object {
        /**
         * Shows the timer view, disables both the resend and voice buttons, then restarts the
         * countdown with the voice tick and finish callbacks.
         */
        fun startCountdown(fragment: VerifyCodeFragment) {
            with(fragment.binding.verifyCodeCountdownTimer) {
                visibility = View.VISIBLE
            }
            setDisabledStyle(fragment.binding.resendVerifyCodeBtn)
            setDisabledStyle(fragment.binding.verifyCodeByVoiceBtn)
            with(fragment.timerViewModel) {
                // Inside with(timerViewModel), this two-argument call resolves to the holder's
                // startCountdown, not to this one-argument companion function.
                startCountdown(
                    VoiceCountdownTick(fragment),
                    VoiceCountdownFinish(fragment)
                )
            }
        }

        /**
         * Replaces the background with a new rounded gray GradientDrawable whose corner radius is
         * 5dp turned into pixels with the view's display metrics.
         */
        fun setDisabledStyle(view: TextView) {
            view.apply {
                isEnabled = false
                setTextColor(Color.WHITE)
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.parseColor("#DDDDDD"))
                    cornerRadius =
                        DensityUtils.dpToPx(5f, resources.displayMetrics).toFloat()
                }
                background = drawable
            }
        }

        /**
         * setEnabledStyle depends on setSubButtonStyle to replace the background that
         * setDisabledStyle swapped in.
         */
        fun setEnabledStyle(view: TextView) {
            view.apply {
                isEnabled = true
                ThemeManager.getInstance().setSubButtonStyle(this)
            }
        }
    }

    fun showVoiceVerifyDialog() {
        // The title is formatted with whatever the cellphone field shows at click time. The only
        // listener is built from this fragment and 1.
        AlertDialogHelper2.show(
            requireContext(),
            requireContext().getString(
                StringIds.forget_member_card_verify_code_by_voice_popup_title,
                binding.cellphone.text
            ),
            requireContext().getString(
                StringIds.forget_member_card_verify_code_by_voice_popup_message
            ),
            com.facebook.login.widget.c_2(this, 1)
        )
    }

    /**
     * Created lazily on first access and kept for the fragment instance, so a recreated view
     * reuses the same holder.
     */
    val timerViewModel by lazy { CountdownTimerHolder() }
    /**
     * activityViewModels scopes both view models to the host activity, so other fragments in that
     * activity share their state.
     */
    val cardManagerViewModel by activityViewModels<CardManagerViewModel>()
    val quaneLorViewModel by activityViewModels<ForgetMemberCardViewModel>()

    /**
     * isVoiceEnabled is cleared below for Malaysia. isSmsEnabled and verifyType are not changed
     * within this class.
     */
    var isSmsEnabled = true
    var isVoiceEnabled = true

    enum class VerifyType {
        SMS, Voice
    }

    var verifyType: VerifyType = VerifyType.SMS
    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VerifyCodeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = VerifyCodeFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Cancels the running countdown when the view is destroyed, so the tick callbacks do not touch
     * a view that no longer exists.
     */
    override fun onDestroyView() {
        // The safe call covers a holder whose countDownTimer is still null.
        timerViewModel.countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and dismiss are only applied when the host activity implements CardActionListener;
        // other hosts skip both.
        with(requireActivity()) {
            if (this is CardActionListener) {
                // The this@ label is needed because the with block's receiver is the activity,
                // while setActionBarTitle belongs to the fragment.
                this@VerifyCodeFragment.setActionBarTitle(requireContext().getString(StringIds.forget_member_card_title))
                // onDismiss is called on the activity, the receiver of with.
                onDismiss()
            }
        }
        // If no QuaneLorCode operation exists, the cellphone field keeps the text from its
        // layout.
        cardManagerViewModel.getOperationWrapper(
            MembershipCardOperationType.QuaneLorCode
        )?.run {
            // Inside run the receiver is the operation wrapper, so operationHint is read from it.
            this@VerifyCodeFragment.binding.cellphone.text = operationHint
        }
        // 馬來西亞不提供語音驗證碼
        val countryCode = AppConfig2.AppConfigInstance.countryCode()
        // Any country other than My, including a code findByType does not match to My, keeps the
        // voice button and gives it the enabled style.
        when {
            (CountryCode.findByType(countryCode) == CountryCode.My) -> {
                binding.verifyCodeByVoiceBtn.visibility = View.GONE
                isVoiceEnabled = false
            }
            else -> {
                binding.verifyCodeByVoiceBtn.let {
                    setEnabledStyle(it)
                }
            }
        }

        binding.nextStepBtn.apply {
            isEnabled = true
            ThemeManager.getInstance().setMainButtonStyle(this)
        }
        setEnabledStyle(binding.resendVerifyCodeBtn)
        binding.countdownText.visibility = View.VISIBLE
        // The first countdown uses the code-countdown and resend-visibility updaters, while the
        // companion startCountdown uses the voice tick and finish pair.
        with(timerViewModel) {
            startCountdown(
                VerifyCodeCountdownUpdater(this@VerifyCodeFragment),
                ResendVisibilityUpdater(this@VerifyCodeFragment)
            )
        }

        binding.apply {
            // The app.quanelor click listeners' first branches; those classes also serve screens not in this build.
            nextStepBtn.setOnClickListener { verifyCodeEditText.text.toString().takeIf { it.length == 4 }?.let { quaneLorViewModel.verifyCodeSubmit(it) } }
            // Hides the code input and shows the panel for choosing another way to receive the
            // code.
            smsNotReceiveBtn.setOnClickListener { verifyCodeInputLayout.visibility = View.GONE; verifyWayLayout.visibility = View.VISIBLE }
            resendVerifyCodeBtn.setOnClickListener { quaneLorViewModel.verifyCodeSend() }
            verifyCodeByVoiceBtn.setOnClickListener { showVoiceVerifyDialog() }
            verifyCodeEditText.addTextChangedListener(
                VerifyCodeTextWatcher(this@VerifyCodeFragment)
            )
        }
        quaneLorViewModel.apply {
            // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and added again on the next onViewCreated without piling up.
            sendCodeEvent().observe(
                viewLifecycleOwner,
                SmsResultObserver(
                    this@VerifyCodeFragment
                )
            )
            smsSendResult.value.observe(viewLifecycleOwner, AddCardBottomSheet(this@VerifyCodeFragment))
            voiceSendEvent().observe(
                viewLifecycleOwner,
                VoiceResultObserver(
                    this@VerifyCodeFragment
                )
            )
            registerStatus.value.observe(
                viewLifecycleOwner,
                RegisterStatusAction(this@VerifyCodeFragment)
            )
            facebookLoginEvent().observe(viewLifecycleOwner, FacebookLoginObserver(this@VerifyCodeFragment))
        }
    }
}
