/*
 * Builds one screen for an instalment type that is chosen by an integer argument, then styles and
 * fills it from two LiveData values on the activity-scoped WalletActivityViewModel. The type is
 * read once, in onViewCreated. It sets the title and which buttons are visible, and it also sets
 * which bank list the walletState observer shows. instalmentStatus supplies the button colours and
 * the term count in the description. The positive and negative buttons swap R.id.content_fragment
 * for one of two scratch card fragments on the back stack. The confirm button and the toolbar icon
 * both act as Back.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import app.wallet.ui.InstalmentItemFormatter
import com.garravio.sdk.wallet.view.SimpleToolBar
import wallet.InstalmentType

/**
 * Shows either the "open instalment" screen or the instalment explanation,
 * depending on the `InstalmentType` argument.
 */
class OpenInstalmentFragment : Fragment() {

    /**
     * Scoped to the activity, so this screen shares one instance, and its wallet and instalment
     * state, with the activity's other fragments.
     */
    private val viewModel: WalletActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_open_instalment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val positiveButton = view.requireViewById<TextView>(R.id.open_instalment_positive_btn)
        val negativeButton = view.requireViewById<TextView>(R.id.open_instalment_negative_btn)
        val confirmButton = view.requireViewById<TextView>(R.id.open_instalment_confirm_btn)
        val description = view.requireViewById<TextView>(R.id.open_instalment_description)
        val installmentBanks = view.requireViewById<TextView>(R.id.open_installment_banks)
        val toolBar = view.requireViewById<SimpleToolBar>(R.id.open_instalment_toolbar)

        // The back icon goes through the dispatcher, so any registered back callbacks still run.
        toolBar.setNavigationButton(
            R.drawable.icon_common_back,
            requireContext().getColor(R.color.black_900)
        ) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Falls back to OpenInstalment when there are no arguments or the index is out of range.
        val type = arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so arguments without "InstalmentType"
            // select the first enum constant, not the fallback.
            InstalmentType.values().getOrNull(it.getInt("InstalmentType"))
        } ?: InstalmentType.OpenInstalment

        // The explanation mode is read-only: only the confirm button is left, and the description
        // is hidden. In the other mode, visibility stays as the layout sets it.
        if (type == InstalmentType.InstalmentExplanation) {
            val title = getString(R.string.credit_card_installment_description)
            toolBar.setTitle(title)
            positiveButton.isVisible = false
            negativeButton.isVisible = false
            confirmButton.isVisible = true
            description.isVisible = false
        } else {
            val title = getString(R.string.open_instalment_title)
            toolBar.setTitle(title)
        }

        toolBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.black_900))
        viewModel.instalmentStatus.observe(viewLifecycleOwner) { status ->
            status?.let {
                // The primary colour tints the filled buttons' backgrounds, and it also gives the
                // outlined negative button both its text colour and its tint.
                val color = Color.parseColor(it.style.primaryColor)
                DrawableCompat.setTint(positiveButton.background, color)
                DrawableCompat.setTint(confirmButton.background, color)
                positiveButton.setTextColor(Color.parseColor(it.style.textColor))
                confirmButton.setTextColor(Color.parseColor(it.style.textColor))
                negativeButton.setTextColor(color)
                DrawableCompat.setTint(negativeButton.background, color)
                // termCount fills the placeholder in the description string.
                description.text = String.format(getString(R.string.open_instalment_description), it.termCount)
            }
        }

        positiveButton.setOnClickListener {
            // The named back-stack entry lets Back return to this screen. The four animations
            // cover enter, exit, and the reverse pair used when the entry is popped.
            parentFragmentManager.commit {
                addToBackStack("open_instalment")
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_right,  // enter
                    R.anim.slide_out_left,  // exit
                    R.anim.slide_in_left,   // popEnter
                    R.anim.slide_out_right  // popExit
                )
                replace<ScratchCardFragment>(R.id.content_fragment)
            }
        }

        negativeButton.setOnClickListener {
            // The same swap as the positive button, but with no custom animations.
            parentFragmentManager.commit {
                addToBackStack("open_instalment")
                setReorderingAllowed(true)
                replace<ScratchCardFragment2>(R.id.content_fragment)
            }
        }

        // Confirm just closes the screen, the same as the toolbar's back action.
        confirmButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewModel.walletState.observe(viewLifecycleOwner) {
            // Banks are shown one per line. If the list for this mode is null, the text keeps its
            // last value.
            when (type) {
                InstalmentType.OpenInstalment -> {
                    val banks = it.openBankList?.joinToString(separator = "\n") { bank -> bank }
                    banks?.let {
                        installmentBanks.text = it
                    }
                }

                InstalmentType.InstalmentExplanation -> {
                    // In explanation mode, each bank item is formatted with the context, not shown
                    // as a raw string.
                    val banks = it.instalmentBanks?.joinToString(separator = "\n") { item ->
                        InstalmentItemFormatter.format(item, requireContext())
                    }
                    banks?.let {
                        installmentBanks.text = it
                    }
                }

                else -> {}
            }
        }
    }
}

/** The wallet's view model shared with the activity, as the lazy the screen's click handlers read. */
val OpenInstalmentFragment.viewModel: Lazy<WalletActivityViewModel> get() = activityViewModels()
