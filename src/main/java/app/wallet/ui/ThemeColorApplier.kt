/*
 * Applies a loaded wallet theme to the fragment. It stores the parsed primary, minor and highlight
 * colors in the view model, paints the root, toolbar and progress spinner with the primary color
 * and sets the status bar theme from it. It also tints the toolbar's navigation icon, title and
 * action icon with the minor color. A null theme leaves everything unchanged.
 */
package app.wallet.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.WalletTheme
import com.garravio.sdk.wallet.view.SimpleToolBar

internal class ThemeColorApplier(
    private val fragment: WalletFragment,
    private val root: View,
    private val toolBar: SimpleToolBar,
    private val progressBar: ProgressBar,
) : (WalletTheme?) -> Unit {
    override fun invoke(theme: WalletTheme?) {
        if (theme != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed color string, so a
            // bad primary value stops the method before any view is painted.
            WalletFragment.getViewModel(fragment).themeColor.value =
                WalletThemeColor(
                    Color.parseColor(theme.walletColor.primary),
                    Color.parseColor(theme.walletColor.minor),
                    Color.parseColor(theme.walletColor.highlight),
                )
            val primary = Color.parseColor(theme.walletColor.primary)
            root.setBackgroundColor(primary)
            fragment.activityViewModelDelegate.value.statusBarTheme.value =
                WalletStatusBarTheme(primary, false)
            toolBar.setBackgroundColor(primary)
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(primary))
            val minor = Color.parseColor(theme.walletColor.minor)
            toolBar.setNavigationIconColor(minor)
            toolBar.setTitleColor(minor)
            toolBar.setActionIconColor(minor)
        }
    }
}
