package productholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productitem.YoutubeElement

/** The product's video: a tap on it plays the video. */
class YoutubeViewHolder(itemView: View) : ItemViewHolder<YoutubeElement>(itemView) {
    private val url: TextView = itemView.requireViewById(com.torlanix.R.id.product_youtube_url)

    override fun bind(element: YoutubeElement) {
        url.text = element.url
    }
}
