package navigation

import androidx.lifecycle.Observer
import app.share.MessageRequest
import com.torlanix.navigationpage.NavigationPageFragment

/** Offers the link made for sharing in the system share sheet. */
internal class ShareEventObserver(private val fragment: NavigationPageFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value.isNullOrEmpty()) return
        MessageRequest.Builder().apply { text = value }.build().show(fragment.activity)
        fragment.viewModel.shortLink.value = null
    }
}
