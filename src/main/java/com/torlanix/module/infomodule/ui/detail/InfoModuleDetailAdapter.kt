/*
 * Fills a RecyclerView with info-module detail rows (article, album, video, product card and
 * section) held in items. Each item's viewType picks a holder in onCreateViewHolder, while
 * onBindViewHolder dispatches on the item's class and casts the holder with as?, so a mismatched
 * pair binds nothing. The Listener is handed to holders when they are created. Album holders are
 * given this adapter, whose setCurrentAlbumPosition feeds the position each album bind reapplies.
 * Product cards are bound to their view model only while attached to the window and are released
 * on detach.
 */
package com.torlanix.module.infomodule.ui.detail

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import productcard.factory.ProductCardBinder
import com.torlanix.productcard.view.ProductCardGridView
import detail.DetailAdapterCallback
import detail.DetailViewHolder
import detailmodel.AlbumImagePagerAdapter
import detailmodel.AlbumItem
import detailmodel.ArticleItem
import detailmodel.DetailItem
import detailmodel.InfoBasketProduct
import detailmodel.SectionItem
import detailmodel.VideoItem
import app.view.helper.AccessibilityConfig
import app.view.helper.YouTubeUrlParser
import infomodule.InfoModuleIdRes
import infomoduleres.InfoModuleLayoutRes
import infomoduleres.InfoModuleStringRes
import app.launch.AppContextHolder
import app.launch.WebViewSetup
import productcard.ProductCardEntity
import app.util.ImageLoader
import app.util.ViewUtils
import util.nonNull
import ui.viewholder.DetailWebViewClient
import ui.viewholder.EmptyDetailHolder
import ui.viewholder.GalleryClickListener
import ui.viewholder.InfoDetailViewHolder
import ui.viewholder.InfoDetailWebViewClient
import ui.viewholder.InfoEmptyViewHolder
import ui.viewholder.InfoSliderViewHolder
import ui.viewholder.InfoWebViewHolder
import ui.viewholder.MultiActionClickListener
import ui.viewholder.ProductCardViewHolder
import ui.viewholder.SlidePageChangeListener

class InfoModuleDetailAdapter(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DetailAdapterCallback {

    /**
     * Article, album and video holders copy this value when they are created, so it must be set
     * before any holder exists; setting it later does not reach existing holders. Product-card
     * clicks read it at click time instead.
     */
    var listener: Listener? = null
    /**
     * Nothing here calls a notify method, so whoever replaces or edits this list must tell the
     * adapter.
     */
    var items = ArrayList<DetailItem>()
    /**
     * One value for the whole adapter, starting at 0; every album row scrolls to it on bind.
     */
    private var currentAlbumPosition = 0
    /**
     * Album holders receive this adapter as pageSelectListener in onCreateViewHolder; the stored
     * position is applied on the next album bind.
     */
    override fun setCurrentAlbumPosition(newPosition: Int) {
        currentAlbumPosition = newPosition
    }

    /**
     * Linear scan that returns the first index whose item has the given view type, or -1 when none
     * does or items is empty; with view types [1, 3, 5, 5], asking for 5 gives 2.
     */
    fun findPositionForViewType(viewType: Int): Int {
        items.forEachIndexed { index, item ->
            if (item.viewType() == viewType) {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // These values must match the cases in onCreateViewHolder; any other value gets an empty
        // placeholder row.
        return items[position].viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Hard cast: a holder that is not a DetailViewHolder throws ClassCastException here,
        // before any binding.
        holder as DetailViewHolder<*>
        val item = items[position]
        if (item is AlbumItem) {
            (holder as? InfoSliderViewHolder)?.run {
                val data = item.data
                titleView.text = data.title.nonNull()
                val updateDate = itemView.context.getString(InfoModuleStringRes.infomodule_update_date)
                subtitleView.text = "$updateDate${data.publishedDate.nonNull()}"
                val pager = slidePager
                pager.visibility = View.VISIBLE
                slideContainer.run {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // 300dp converted to pixels with the app context's display metrics and
                    // truncated by toInt; at density 2.0 this is 600 px.
                    layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        300f,
                        AppContextHolder.context.resources.displayMetrics,
                    ).toInt()
                }
                // A fresh pager adapter is built on every bind and wired to this holder and item
                // for gallery clicks.
                val adapter = AlbumImagePagerAdapter(itemView.context, data.galleryList)
                adapter.clickListener = GalleryClickListener(this, item)
                slideData = adapter
                // The pager takes the adapter built for this bind, so a rebind shows the new album.
                if (pager.adapter != slideData) {
                    pager.adapter = slideData
                }
                pager.setLayoutMargin(63)
                pager.setPageChangeListener(pageChangeListener)
                // The indicator always starts at page 1, e.g. 1/4 for four images; nothing here
                // changes it when the gallery is empty.
                if (adapter.images.size > 0) {
                    pageIndicator.visibility = View.VISIBLE
                    val indicatorText = "1/${adapter.images.size}"
                    pageIndicator.text = indicatorText
                }
                val subtitle = data.subtitle
                countView.text = subtitle
                countView.visibility = View.VISIBLE
            }
            (holder as? InfoSliderViewHolder)?.run {
                // Reapplies the shared album position with a smooth scroll once the new pager
                // adapter is in place.
                slidePager?.setCurrentItem(currentAlbumPosition, true)
            }
        } else if (item is ArticleItem) {
            (holder as? InfoWebViewHolder)?.run {
                val data = item.data
                titleView.text = data.title.nonNull()
                val updateDate = itemView.context.getString(InfoModuleStringRes.infomodule_update_date)
                subtitleView.text = "$updateDate${data.publishedDate.nonNull()}"

                val imageUrl = data.imageUrl
                ImageLoader.with(itemView.context)
                    .load(mainImageView, imageUrl)

                val webView = webView
                // With accessibility enabled the WebView is hidden, but its content is still
                // loaded below.
                if (AccessibilityConfig.isEnabled()) {
                    webView.visibility = View.GONE
                } else {
                    webView.visibility = View.VISIBLE
                }
                webView.settings.builtInZoomControls = false
                webView.settings.setSupportZoom(false)
                webView.settings.javaScriptEnabled = true
                // The item's customIntroduction takes precedence over the article's own
                // introduction.
                val introduction = item.customIntroduction ?: data.introduction
                // Loaded as HTML with a null base URL, so WebView uses about:blank as the base for
                // any relative links.
                webView.loadDataWithBaseURL(null, introduction.nonNull(), "text/html", "UTF-8", null)
                webView.webViewClient = DetailWebViewClient(this)
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                WebViewSetup.setup(webView)
                // Making the image focusable for a moment lets requestFocus move focus onto it and
                // away from other views in the row. It is then made unfocusable again, so it
                // cannot take focus later.
                mainImageView.isFocusable = true
                mainImageView.requestFocus()
                mainImageView.isFocusable = false

                descriptionView.text = data.subtitle
            }
        } else if (item is InfoBasketProduct) {
            (holder as? ProductCardViewHolder)?.run {
                // Only the presenter is stored here; the card view itself is bound in
                // onViewAttachedToWindow, using its salePageId.
                productCardPresenter = ProductCardEntity.Factory.fromInfoModuleItem(item.data)
                itemView.contentDescription = item.data.salePageId.toString()
            }
        } else if (item is SectionItem) {
            (holder as? InfoEmptyViewHolder)?.run {
                // Section rows have nothing to bind.
            }
        } else if (item is VideoItem) {
            (holder as? InfoDetailViewHolder)?.run {
                titleView.text = item.data.title.nonNull()
                val data = item.data
                val updateDate = itemView.context.getString(InfoModuleStringRes.infomodule_update_date)
                postDateView.text = "$updateDate${data.publishedDate.nonNull()}"
                subtitleView.text = data.subtitle.nonNull()
                // A missing clipLink is parsed as an empty string rather than null.
                val youtube = YouTubeUrlParser(data.clipLink.orEmpty())
                // With accessibility on, the icon is hidden and clicks are removed, but the
                // thumbnail's visibility is not touched.
                if (AccessibilityConfig.isEnabled()) {
                    youtubeIconView.visibility = View.GONE
                    ViewUtils.setClickListener(youtubeGroup, null)
                } else {
                    youtubeIconView.visibility = View.VISIBLE
                    val videoId = youtube.getVideoId()
                    // Without a video id from clipLink, the icon and thumbnail are hidden and the
                    // click listener is removed.
                    if (videoId != null) {
                        youtubeThumbnailView.visibility = View.VISIBLE
                        ViewUtils.setClickListener(youtubeGroup, MultiActionClickListener(0, this, videoId))
                    } else {
                        youtubeIconView.visibility = View.GONE
                        youtubeThumbnailView.visibility = View.GONE
                        ViewUtils.setClickListener(youtubeGroup, null)
                    }
                }
                // The thumbnail image loads whenever the parser yields a URL, even if the
                // thumbnail view was hidden above.
                youtube.thumbnailUrl?.run {
                    ImageLoader.with(itemView.context)
                        .load(youtubeThumbnailView, this)
                }
                val introduction = item.customIntroduction ?: data.introduction ?: ""
                val contentWebView = contentWebView
                // Unlike the article row, the WebView is hidden only when accessibility is on and
                // the introduction is blank. With accessibility on and some text, or with
                // accessibility off and blank HTML, it is still loaded.
                if (AccessibilityConfig.isEnabled() && introduction.isBlank()) {
                    contentWebView.visibility = View.GONE
                } else {
                    contentWebView.visibility = View.VISIBLE
                    contentWebView.settings.builtInZoomControls = false
                    contentWebView.settings.setSupportZoom(false)
                    contentWebView.settings.javaScriptEnabled = true
                    contentWebView.loadDataWithBaseURL(null, introduction, "text/html", "UTF-8", null)
                    contentWebView.webViewClient = InfoDetailWebViewClient(this)
                    WebViewSetup.setup(contentWebView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The numbers are the item view types: 1 section, 2 article, 3 album, 4 video and 5
        // product card; any other value inflates an empty holder.
        val holder = when (viewType) {
            2 -> {
                val view = inflater.inflate(InfoModuleLayoutRes.infomodule_viewholder_article, parent, false)
                InfoWebViewHolder(view).apply {
                    listener = this@InfoModuleDetailAdapter.listener
                    titleView = view.findViewById(InfoModuleIdRes.infomodule_detail_title_txt)
                    subtitleView = view.findViewById(InfoModuleIdRes.infomodule_detail_post_date_txt)
                    mainImageView = view.findViewById(InfoModuleIdRes.infomodule_article_detail_main_pic_img)
                    webView = view.findViewById(InfoModuleIdRes.infomodule_detail_content_webview)
                    descriptionView = view.findViewById(InfoModuleIdRes.infomodule_detail_subtitle_txt)
                }
            }

            3 -> {
                val view = inflater.inflate(InfoModuleLayoutRes.infomodule_viewholder_album, parent, false)
                InfoSliderViewHolder(view).apply {
                    // Page changes go through a listener tied to this holder, and page selection
                    // is reported to this adapter as its DetailAdapterCallback.
                    pageChangeListener = SlidePageChangeListener(this)
                    galleryListener = this@InfoModuleDetailAdapter.listener
                    pageSelectListener = this@InfoModuleDetailAdapter
                    titleView = view.findViewById(InfoModuleIdRes.infomodule_detail_title_txt)
                    subtitleView = view.findViewById(InfoModuleIdRes.infomodule_detail_post_date_txt)
                    slidePager = view.findViewById(InfoModuleIdRes.infomodule_detail_album_viewpager)
                    slideContainer = view.findViewById(InfoModuleIdRes.infomodule_detail_album_pager_layout)
                    pageIndicator = view.findViewById(InfoModuleIdRes.infomodule_detail_album_indicator)
                    countView = view.findViewById(InfoModuleIdRes.infomodule_detail_subtitle_txt)
                }
            }

            4 -> {
                val view = inflater.inflate(InfoModuleLayoutRes.infomodule_viewholder_video, parent, false)
                InfoDetailViewHolder(view, listener)
            }

            5 -> {
                // The product card view is built in code rather than inflated. It hides its
                // sale-page group and sends item clicks through InfoModuleItemClickListener.
                ProductCardGridView(parent.context).apply {
                    shouldShowSalePageGroup = false
                    itemViewClickListener = InfoModuleItemClickListener(this@InfoModuleDetailAdapter)
                }.run {
                    ProductCardViewHolder(this, viewModelStoreOwner, lifecycleOwner)
                }
            }

            1 -> {
                val view = inflater.inflate(InfoModuleLayoutRes.infomodule_viewholder_section, parent, false)
                InfoEmptyViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(InfoModuleLayoutRes.infomodule_viewholder_empty, parent, false)
                EmptyDetailHolder(view)
            }
        }

        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Same hard cast as in onBindViewHolder, so every holder must be a DetailViewHolder.
        holder as DetailViewHolder<*>
        super.onViewAttachedToWindow(holder)
        (holder as? ProductCardViewHolder)?.let { productCardHolder ->
            productCardHolder.productCardPresenter?.let { productCardPreloadEntity ->
                (holder.itemView as? ProductCardBinder)?.apply {
                    // Reached only when an earlier bind set the presenter and the view implements
                    // ProductCardBinder; the card is bound by its salePageId with the holder's
                    // owners.
                    val productCardId = productCardPreloadEntity.salePageId
                    bind(productCardHolder.viewModelOwner, productCardHolder.lifecycleOwner, productCardId)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as DetailViewHolder<*>
        super.onViewDetachedFromWindow(holder)
        (holder as? ProductCardViewHolder)?.let { productCardHolder ->
            (productCardHolder.itemView as? ProductCardBinder)?.apply {
                // Pairs with the bind on attach, so card views keep their binding only while
                // attached to the window.
                release()
            }
        }
    }

    /**
     * Callbacks handed to the holders. onPageSelected is also called for product-card clicks
     * through InfoModuleItemClickListener, with the card info's position.
     */
    interface Listener {
        fun shouldOverrideUrl(webView: WebView, url: String): Boolean

        fun onPageSelected(position: Int)

        fun onAlbumImageClick(images: ArrayList<String>, position: Int)
    }
}
