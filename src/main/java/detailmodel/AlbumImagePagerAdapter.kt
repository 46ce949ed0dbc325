/*
 * Supplies a view pager with one full-size, center-cropped image per entry in images, loading each
 * through ImageLoader; the image view itself is returned as the page's key object, which is why
 * isViewFromObject compares by identity and destroyItem removes it directly.
 */
package detailmodel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util.ImageLoader
import gallery.GalleryPager

/** The pages of an album: one image each, a tap on which tells [clickListener] its index. */
class AlbumImagePagerAdapter(private val context: Context, @JvmField val images: List<String>) : PagerAdapter() {
    var clickListener: GalleryPager.OnImageClickListener? = null

    override fun getCount() = images.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The listener is read at tap time, so one set after the page is built still gets the
            // tap; while it is null, taps do nothing.
            setOnClickListener { clickListener?.onImageClick(position) }
        }
        ImageLoader.with(context).load(imageView, images[position])
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
