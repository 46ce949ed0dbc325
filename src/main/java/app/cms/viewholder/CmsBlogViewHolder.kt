/*
 * Binds one blog article from a CMS module into a recycled row: background and spacing from the
 * module's space info, the title, an optional intro and tag, an optional link row, and a media
 * area. Each bind clears the media container and then adds either a YouTube thumbnail view
 * inflated for that bind or the single image view created with the holder. Clicks on the title,
 * intro, link row and image pass the whole bound data to the blog listener. Video clicks are the
 * exception and pass only the video URL to the second listener. Missing texts fall back to string
 * resources.
 */
package app.cms.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import app.cms.CmsAdapter.OnCmsBlogClickListener
import app.cms.CmsAdapter.OnCmsBlogImageClickListener
import app.cms.CmsImageHelper
import app.cms.model.CmsBlogData
import app.launch.R
import app.theme.R as ThemeR
import app.util.ImageLoader
import app.view.helper.AccessibilityConfig
import app.view.helper.YouTubeUrlParser
import app.view.util.DensityUtils
import app.view.util.ThemeManager
import com.torlanix.cms.views.CmsImageView
import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.product.secondscreen.ui.YoutubeThumbnailImageView

class CmsBlogViewHolder(
    itemView: View,
    private val onCmsBlogClickListener: OnCmsBlogClickListener,
    private val onCmsYoutubeClickListener: OnCmsBlogImageClickListener
) : CmsBaseViewHolder(itemView) {

    private val flBlogContainer: FrameLayout = itemView.requireViewById(R.id.fl_cms_blog)
    /**
     * Inflated once per holder without attaching to a parent; bind removes all container children
     * before re-adding it, so it never has two parents (addView throws if the child already has
     * one).
     */
    private val imageView: CmsImageView =
        LayoutInflater.from(itemView.context)
            .inflate(R.layout.cms_item_view_columns_img, flBlogContainer, false) as CmsImageView
    private val tvTitle: TextView = itemView.requireViewById(R.id.tv_cms_blog_title)
    private val tvContent: TextView = itemView.requireViewById(R.id.tv_cms_blog_content)
    private val tvTag: TextView = itemView.requireViewById(R.id.tv_cms_blog_tag)
    private val tvLink: TextView = itemView.requireViewById(R.id.tv_cms_blog_link)
    private val llLink: LinearLayout = itemView.requireViewById(R.id.ll_cms_blog_link)
    private val divider: View = itemView.requireViewById(R.id.cms_blog_line)

    override fun bind(cmsBlogA: Any) {
        cmsBlogA as CmsBlogData
        val column = cmsBlogA.cmsSpaceInfo
        val isTurnOn = cmsBlogA.titleBlock.isTurnOn
        val item: CmsBlogItem = cmsBlogA.blogItem
        val itemIndex = item.itemIndex

        column?.let {
            itemView.setBackgroundColor(Color.parseColor(it.backgroundColor))
            // Defaults are 10dp at the sides and 5dp at the top and bottom, each minus 4 px; the
            // custom percentages below subtract the same 4 px.
            var leftPadding = DensityUtils.dpToPx(10f, itemView.resources.displayMetrics) - 4
            var topPadding = DensityUtils.dpToPx(5f, itemView.resources.displayMetrics) - 4
            var rightPadding = DensityUtils.dpToPx(10f, itemView.resources.displayMetrics) - 4
            var bottomPadding = DensityUtils.dpToPx(5f, itemView.resources.displayMetrics) - 4
            if (it.spacingSetting.equals("custom", true)) {
                val heightPixels = itemView.resources.displayMetrics.heightPixels
                val widthPixels = itemView.resources.displayMetrics.widthPixels
                // Custom bottom spacing only applies to the last item of the module
                it.paddingBottom?.let {
                    if (itemIndex == cmsBlogA.itemCount - 1) {
                        // Percent of screen height with integer division: paddingBottom 3 on a
                        // 2000 px tall screen gives 3 * 2000 / 100 - 4 = 56 px.
                        bottomPadding = it * heightPixels / 100 - 4
                    }
                }
                // Custom top spacing only applies to the first item when no title is shown
                it.paddingTop?.let {
                    topPadding =
                        if (isTurnOn || itemIndex != 0) {
                            topPadding
                        } else {
                            it * heightPixels / 100 - 4
                        }
                }
                it.paddingLeft?.let {
                    // Percent of screen width: paddingLeft 5 on a 1080 px wide screen gives 5 *
                    // 1080 / 100 - 4 = 50 px.
                    leftPadding = it * widthPixels / 100 - 4
                }
                it.paddingRight?.let {
                    rightPadding = it * widthPixels / 100 - 4
                }
            }
            // Padding and background are only set when space info is present.
            itemView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }

        // Cleared first, so a recycled holder does not stack a previous bind's YouTube view and
        // can re-add imageView without a parent conflict.
        flBlogContainer.removeAllViews()
        tvTitle.text =
            item.articleTitle
                ?: itemView.context.getString(R.string.cms_blog_default_article_title)
        if (item.isEnableArticleIntro) {
            with(tvContent) {
                visibility = View.VISIBLE
                item.articleIntro?.let {
                    text = it
                } ?: run { text = itemView.context.getString(R.string.cms_blog_default_article_intro) }
            }
        } else {
            tvContent.visibility = View.GONE
        }

        item.isEnableTag.let {
            if (it) {
                tvTag.visibility = View.VISIBLE
                ThemeManager.getInstance().applyTagStyle(tvTag)
                // Both a null and an empty tag text show the default tag string; the themed tag
                // style is applied before the text is set.
                item.tagText?.let {
                    if (it.isNotEmpty()) {
                        tvTag.text = item.tagText
                    } else {
                        tvTag.text = itemView.context.getString(R.string.cms_blog_default_tag)
                    }
                } ?: run { tvTag.text = itemView.context.getString(R.string.cms_blog_default_tag) }
            } else {
                tvTag.visibility = View.GONE
            }
        }

        val linkUrl = item.linkUrl
        // Only a null URL hides the link row and divider; an empty URL still shows them.
        if (linkUrl == null) {
            llLink.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            // Link text and arrow tint both come from the theme's link color, derived from the
            // same regular-blue resource.
            val arrowColor =
                ThemeManager.getInstance()
                    .getLinkColor(itemView.context.resources.getColor(ThemeR.color.cms_color_regularBlue))
            tvLink.setTextColor(arrowColor)
            val lineTintColor =
                ThemeManager.getInstance()
                    .getLinkColor(itemView.context.resources.getColor(ThemeR.color.cms_color_regularBlue))
            // compoundDrawables has four slots (start, top, end, bottom); unset slots are null and
            // are skipped.
            tvLink.compoundDrawables.forEach { drawable ->
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, lineTintColor)
                }
            }

            llLink.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }

        tvTitle.setOnClickListener { onCmsBlogClickListener.onCmsBlogClick(cmsBlogA) }
        tvContent.setOnClickListener {
            onCmsBlogClickListener.onCmsBlogContentClick(cmsBlogA)
        }
        llLink.setOnClickListener { onCmsBlogClickListener.onCmsBlogLinkClick(cmsBlogA) }
        // imageView is only in the container when the video branch is not taken, so a "video" item
        // here has null videoInfo and the listener receives a null URL.
        imageView.setOnClickListener {
            if (item.mediaType == "video") {
                onCmsYoutubeClickListener.onCmsYoutubeImgClick(item.videoInfo?.videoUrl)
            } else {
                onCmsBlogClickListener.onCmsBlogImageClick(cmsBlogA)
            }
        }

        // Three cases: "picture" with imageInfo loads the real image; "video" with videoInfo shows
        // a YouTube thumbnail; anything else, such as "picture" without imageInfo or an unknown
        // type, shows a placeholder loaded with a null URL.
        if (item.mediaType != "picture" || item.imageInfo == null) {
            if (item.mediaType == "video" && item.videoInfo != null) {
                LayoutInflater.from(itemView.context)
                    .inflate(R.layout.cms_blog_youtube_view, flBlogContainer, false)
                    .apply {
                        val playImg = requireViewById<ImageView>(R.id.cms_blog_youtube_icon)
                        val youtubeImg =
                            requireViewById<YoutubeThumbnailImageView>(R.id.cms_blog_youtube_img)
                        // The play icon is hidden while the accessibility feature toggle is
                        // enabled.
                        if (AccessibilityConfig.featureToggle.isEnabled()) {
                            playImg.visibility = View.GONE
                        } else {
                            playImg.visibility = View.VISIBLE
                        }
                        val videoUrl = item.videoInfo.videoUrl
                        // A null video URL leads to an empty string being passed to the loader;
                        // url?.let only skips loading when the parser yields null.
                        val url = if (videoUrl != null) YouTubeUrlParser(videoUrl).thumbnailUrl else ""
                        url?.let {
                            ImageLoader.with(itemView.context)
                                .load(youtubeImg, it)
                        }
                        // This view needs its own click handler because imageView and its listener
                        // are not added in this branch.
                        setOnClickListener { onCmsYoutubeClickListener.onCmsYoutubeImgClick(item.videoInfo.videoUrl) }
                        flBlogContainer.addView(this)
                    }
            } else {
                imageView.percentage = 0.57
                CmsImageHelper.loadImage(
                    itemView.context,
                    imageView,
                    null,
                    ImageView.ScaleType.CENTER,
                    true
                )
                flBlogContainer.addView(imageView)
            }
        } else {
            // A zero height falls back to the same fixed percentage as the placeholder.
            if (item.imageInfo.mobileImageInfo.height == 0) {
                imageView.percentage = 0.57
            } else {
                imageView.picWidth = item.imageInfo.mobileImageInfo.width
                imageView.picHeight = item.imageInfo.mobileImageInfo.height
                // Clearing the percentage lets picWidth and picHeight drive the view instead of a
                // value left over from an earlier bind of this holder.
                imageView.percentage = null
            }
            // The real image uses FIT_XY, while the placeholder above uses CENTER.
            CmsImageHelper.loadImage(
                itemView.context,
                imageView,
                item.imageInfo.imageUrlMobile,
                ImageView.ScaleType.FIT_XY,
                true
            )
            flBlogContainer.addView(imageView)
        }
    }
}
