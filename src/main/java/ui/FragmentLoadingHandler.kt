package ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import sharecontent.MessageRequest

/** Offers the link made for sharing the app in the system share sheet. */
class FragmentLoadingHandler(private val fragment: MultiLayerNavigationFragment) : (String?) -> Unit {
    override fun invoke(link: String?) {
        if (link.isNullOrEmpty()) return
        MessageRequest.Builder().apply { this.link = link }.build().share(fragment.activity)
    }
}
