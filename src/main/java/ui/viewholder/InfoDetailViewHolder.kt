/*
 * Holds the views of a detail item for VideoItem data and forwards pause and resume to its
 * WebView. Every view is looked up with requireViewById when the holder is built, so a layout
 * lacking any of these ids throws at once instead of leaving a null field. The callback may be
 * null.
 */
package ui.viewholder

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import detail.DetailViewHolder
import holder.PauseResumeCallback
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter
import com.torlanix.product.secondscreen.ui.YoutubeThumbnailImageView
import detailmodel.VideoItem
import infomodule.InfoModuleIdRes

class InfoDetailViewHolder(itemView: View, val callback: InfoModuleDetailAdapter.Listener?) :
    DetailViewHolder<VideoItem>(itemView),
    PauseResumeCallback {

    val titleView: TextView = itemView.requireViewById(InfoModuleIdRes.infomodule_detail_title_txt)
    val postDateView: TextView = itemView.requireViewById(InfoModuleIdRes.infomodule_detail_post_date_txt)
    val contentWebView: WebView = itemView.requireViewById(InfoModuleIdRes.infomodule_detail_content_webview)
    val youtubeThumbnailView: YoutubeThumbnailImageView = itemView.requireViewById(InfoModuleIdRes.infomodule_detail_youtube_thumbnail)
    val youtubeIconView: ImageView = itemView.requireViewById(InfoModuleIdRes.infomodule_detail_youtube_icon)
    val youtubeGroup: Group = itemView.requireViewById(InfoModuleIdRes.infomodule_detail_youtube_group)
    val subtitleView: TextView = itemView.requireViewById(InfoModuleIdRes.infomodule_detail_subtitle_txt)

    /**
     * WebView.onPause makes a best-effort pause of work such as animations, and onResume undoes
     * it, so the two are meant to be called in pairs.
     */
    override fun onPause() {
        contentWebView.onPause()
    }

    override fun onResume() {
        contentWebView.onResume()
    }
}
