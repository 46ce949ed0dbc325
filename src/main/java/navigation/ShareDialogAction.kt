package navigation

import com.torlanix.navigationpage.NavigationPageFragment
import share.ShareLinkHelper

/** Shares the shop: the page's view model makes the link to share, which the share observer then offers. */
internal class ShareDialogAction(private val fragment: NavigationPageFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.createShortLink(ShareLinkHelper.Builder(fragment.requireContext()).createLink())
    }
}
