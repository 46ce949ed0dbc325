/*
 * Binds InfoModuleItem rows into the infomodule_list_item layout. Each row shows the item's title,
 * subtitle, published date and image, and a tap passes that item to the listener.
 */
package app.infomodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.infomodule.model.InfoModuleItem
import app.util.ImageLoader
import com.torlanix.R

/** The rows of an info module list: picture, title, subtitle and date; a tap tells [listener] the item. */
class InfoModuleAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<InfoModuleAdapter.ItemHolder>() {
    /**
     * Callers fill this list directly, and the adapter never notifies itself of changes, so
     * callers must call a notify method after changing it.
     */
    val items = ArrayList<InfoModuleItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.infomodule_list_item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        holder.subtitleView.text = item.subtitle
        holder.dateView.text = item.publishedDate
        ImageLoader.with(holder.itemView.context).load(holder.imageView, item.imageUrl)
        // A new listener is set on each bind and captures this position's item, so a recycled
        // holder never reports the item it showed before.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails when the
         * holder is created rather than silently at bind time.
         */
        val imageView: ImageView = itemView.requireViewById<ImageView>(R.id.infomodule_list_item_image)
        val titleView: TextView = itemView.requireViewById<TextView>(R.id.infomodule_list_item_title)
        val subtitleView: TextView = itemView.requireViewById<TextView>(R.id.infomodule_list_item_subtitle)
        val dateView: TextView = itemView.requireViewById<TextView>(R.id.infomodule_list_item_date)
    }

    fun interface OnItemClickListener {
        fun onItemClick(infoModuleUIDataItem: InfoModuleItem)
    }
}
