/*
 * Hosts a Compose card picker in a bottom sheet. The caller sets the card items, selected index,
 * title text and selection callback before the view is created, and the screen reads them when it
 * is composed. A confirmed index goes to the callback before the sheet closes. Theme colors arrive
 * later from the activity-scoped view model and are kept in Compose state, so the screen
 * recomposes when they come.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.wallet.ui.CardSwitchBottomSheetScreen
import app.wallet.ui.Validatable
import app.wallet.ui.WalletThemeColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CardSwitchBottomSheetFragment : BottomSheetDialogFragment() {
    private val viewModel: WalletActivityViewModel by activityViewModels()
    /**
     * These are plain properties, not Compose state, so changing them after composition does not
     * redraw the screen.
     */
    var cardItems: List<Validatable<*>>? = null
    var selectedIndex: Int? = null
    var cellphone: String? = null
    var onCardSelected: ((Int) -> Unit)? = null

    /**
     * Stays null until the first non-null instalment status arrives, so the screen is first drawn
     * with null colors.
     */
    private val colorsState = mutableStateOf<WalletThemeColor?>(null)

    override fun getTheme(): Int = app.wallet.ui.R.style.CustomBottomSheetDialogFragment // Set the custom theme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(app.wallet.ui.R.layout.bottom_sheet_card_switch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView = view.requireViewById<ComposeView>(app.wallet.ui.R.id.bottom_sheet_compose)
        // Ties the composition to the fragment's view lifecycle rather than the fragment's, so a
        // recreated view composes afresh.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        composeView.setContent {
            CardSwitchBottomSheetScreen(
                heightRatio = 0.7f,
                title = cellphone,
                selectedIndex = selectedIndex,
                items = cardItems,
                colors = colorsState.value, // Pass updated state
                onConfirm = { index ->
                    onCardSelected?.invoke(index)
                    dismiss()
                },
                onDismiss = {
                    dismiss()
                }
            )
        }

        // Observe LiveData and update the theme colors
        viewModel.instalmentStatus.observe(viewLifecycleOwner) { newData ->
            newData?.let {
                // Each color string must be a format Color.parseColor accepts, such as "#RRGGBB",
                // or it throws IllegalArgumentException.
                colorsState.value = WalletThemeColor(
                    Color.parseColor(it.colors.primary),
                    Color.parseColor(it.colors.minor),
                    Color.parseColor(it.colors.highlight)
                )
            }
        }


    }
}
