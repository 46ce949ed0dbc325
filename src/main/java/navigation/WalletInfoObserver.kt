package navigation

import androidx.lifecycle.Observer
import com.torlanix.navigationpage.NavigationPageFragment

/** Keeps the page's record of whether the member chose the wallet, which the referee list is opened with. */
internal class WalletInfoObserver(private val fragment: NavigationPageFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.isWalletSelected = value
    }
}
