package productdetail

import android.content.Intent
import android.net.Uri
import app.ui.holder.ItemClickListener
import com.torlanix.product.secondscreen.ProductSecondScreenFragment
import productitem.YoutubeElement

/** A tap on the product's video plays it (in the app that shows the link). */
class YoutubeBinder(private val fragment: ProductSecondScreenFragment) : ItemClickListener<YoutubeElement> {
    override fun bind(position: Int, data: YoutubeElement?) {
        val url = data?.url?.takeIf(String::isNotEmpty) ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
