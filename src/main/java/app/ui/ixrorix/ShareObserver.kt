/*
 * Sends each non-null observed string as a share message, built with the fragment's shareable
 * context and sent from its activity.
 */
package app.ui.ixrorix

import androidx.lifecycle.Observer
import com.torlanix.ixrorix.IxroRixListFragment
import share.MessageRequest

class ShareObserver(private val fragment: IxroRixListFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        // A null value sends nothing.
        if (t != null) {
            val builder = MessageRequest.Builder()
            builder.context = fragment.shareable.context
            builder.message = t

            builder.build().send(fragment.activity)
        }
    }
}
