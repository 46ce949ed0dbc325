/*
 * Opens a share message built from the given text and the fragment's shareable data.
 */
package app.category.tagcategory

import app.share.MessageRequest
import com.torlanix.category.tagcategory.TagCategoryFragment

class ShareTextLambda(private val fragment: TagCategoryFragment): (String?) -> Unit {
    override fun invoke(text: String?) {
        // A null text does nothing, so no message is built or shown.
        text?.let {
            MessageRequest.Builder().run {
                this.text = it
                data = fragment.shareable.data
                build().show(fragment.activity)
            }
        }
    }
}
