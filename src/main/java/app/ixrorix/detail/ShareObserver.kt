/*
 * When a non-null id arrives, shares it as message text, titled with the fragment's share title
 * and sent from the fragment's activity. A null id is ignored.
 */
package app.ixrorix.detail

import androidx.lifecycle.Observer
import com.torlanix.staffboarddetail.IxroRixDetailFragment
import share.MessageRequest

class ShareObserver(private val fragment: IxroRixDetailFragment) : Observer<String?> {
    override fun onChanged(id: String?) {
        if (id != null) {
            val builder = MessageRequest.Builder()
            builder.title = fragment.shareable.getShareTitle()
            builder.text = id
            builder.build().share(fragment.getActivity())
        }
    }
}
