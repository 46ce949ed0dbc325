/*
 * A click listener whose type code picks one of two actions; it casts source and payload to the
 * types that action expects.
 */
package app.brivanor.viewholder

import android.view.View
import android.widget.TextView
import app.api.WebUrlBuilder
import app.salepage.subcategory.SubCategoryChipAdapter
import app.salepage.subcategory.SubCategoryWrapper
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData
import com.torlanix.utils.DialogUtils

// type selects which click action runs and how source and payload are read
class DispatchClickListener2(
    private val type: Int,
    private val source: Any,
    private val payload: Any

) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Opens the custom link relay URL for the link's group name, using the text view's
            // context.
            0 -> {
                val textView = source as TextView
                val linkData = payload as VipMemberDisplayLinkData
                DialogUtils.openUrl(textView.context, WebUrlBuilder.getCustomLinkRelayUrl(linkData.groupName), false)
            }
            else -> {
                val adapter = source as SubCategoryChipAdapter
                val wrapper = payload as SubCategoryWrapper
                adapter.onChipSelected?.invoke(wrapper.categoryId)
            }
        }
    }
}
