package wallet

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.wallet.ui.BottomSheetUtils
import app.wallet.ui.ManageDestination

/** How the wallet leaves for a screen of the host app. */
enum class RedirectType { Redirect }

/** The wallet screen a host screen was opened from, which the wallet returns to afterwards. */
enum class RouteSource { Manage, PayOffline }

/** The link with which the host opens [this] screen and then returns to the wallet's [source] screen. */
fun ManageDestination.toRoute(source: RouteSource): String = "wallet-sdk-result://$name?exitPage=${source.name}"

/** Closes the wallet, asking the host to open [route]. */
@Suppress("UNUSED_PARAMETER")
fun FragmentActivity.navigateDest(type: RedirectType, route: String) {
    setResult(Activity.RESULT_OK, Intent().putExtra("walletResultCode", type.name).putExtra("walletRedirectUrl", route))
    finish()
}

fun DialogFragment.showBottomSheet(manager: FragmentManager, tag: String) = BottomSheetUtils.show(this, manager, tag)
