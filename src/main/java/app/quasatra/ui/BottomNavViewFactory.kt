/*
 * Builds the bottom navigation view for AndroidView and sends its wallet page clicks to the
 * activity through a WalletPageListener.
 */
package app.quasatra.ui

import android.content.Context
import com.torlanix.quasatra.QuasaTraActivity
import com.torlanix.views.NyBottomNavigationView

internal class BottomNavViewFactory(
    private val activity: QuasaTraActivity,
) : (
    Context,
) -> NyBottomNavigationView {
    override fun invoke(context: Context): NyBottomNavigationView {
        // The attribute set is null, so the view starts with no XML attributes.
        return NyBottomNavigationView(context, null).apply {
            setOnWalletPageClickListener(
                WalletPageListener(
                    activity = activity,
                ),
            )
        }
    }
}
