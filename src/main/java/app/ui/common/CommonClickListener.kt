package app.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.WebUrlBuilder
import com.torlanix.utils.DialogUtils

/** kind 1: the member zone's orders button, which opens the member's order list page. */
class CommonClickListener(private val holder: RecyclerView.ViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) DialogUtils.openUrl(holder.itemView.context, WebUrlBuilder.getTelriNexListUrl(), false)
    }
}
