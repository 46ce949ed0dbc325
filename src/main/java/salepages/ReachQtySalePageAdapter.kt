package salepages

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** The member's cart lines in a reach-quantity promotion, side by side: each line's title and quantity. */
class ReachQtySalePageAdapter : RecyclerView.Adapter<ReachQtySalePageAdapter.Holder>() {
    @JvmField var salePages: List<TelreMex> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = salePages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val line = salePages[position]
        holder.text.text = "${line.title} x${line.qty}"
    }
}
