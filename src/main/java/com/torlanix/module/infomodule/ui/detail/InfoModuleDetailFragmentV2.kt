/*
 * Shows one info-module item as RecyclerView rows, with a product basket over them. onViewCreated
 * launches load, which picks the API by the type argument and checks the ReturnCode through data.
 * It returns the item row, and for videos and articles a section header plus one InfoBasketProduct
 * per product. Those products seed productCards, the data source behind productCardViewModel,
 * before the cards load, and they also fill the basket. Scrolling hides and shows the basket, and
 * the animation callbacks set its visibility at each end. Pause and resume reach the attached rows
 * that implement PauseResumeCallback.
 */
package com.torlanix.module.infomodule.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiErrorCode
import app.api2.ApiResponseHandler
import app.api2.ArticleDetailFetcher
import app.api2.VideoDetailCall
import app.api2.webApiService
import app.launch.ComposeNodeEmitter
import app.launch.OpenWebLinkAction
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList
import com.torlanix.data.model.infomodule.albumdetail.InfoModuleAlbumDetailData
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout
import com.torlanix.utils.DialogUtils
import com.torlanix.views.TorlanixEmptyView
import detailmodel.AlbumItem
import detailmodel.ArticleItem
import detailmodel.DetailItem
import detailmodel.InfoBasketProduct
import detailmodel.SectionItem
import detailmodel.VideoItem
import holder.PauseResumeCallback
import kotlinx.coroutines.launch
import logging.ErrorLogger
import navigation.ProductCardNavigator
import productcard.ProductCardEntity
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcard.viewmodel.DataSourceHolder
import productcard2.ProductCardDataSource
import retrofit2.Response

/**
 * One article, video or album of the info module, with the products it names under it: a link in
 * its text opens through the app's link handling, a product its product page, an album picture the
 * picture itself. An item the server doesn't give shows the empty view.
 */
class InfoModuleDetailFragmentV2 : ActionBarFragment(), InfoModuleDetailAdapter.Listener, InfoBasketLayout.AnimateListener {
    /**
     * Built in onCreateView with this fragment and the view lifecycle; this fragment is also its
     * listener.
     */
    private lateinit var adapter: InfoModuleDetailAdapter
    /** The item's products at the bottom; it hides while the reader scrolls on and shows when they scroll back. */
    private lateinit var basket: InfoBasketLayout
    /**
     * Shown by the load's finally block whenever the adapter has no rows, which includes a failed
     * first load.
     */
    private lateinit var emptyView: TorlanixEmptyView
    private lateinit var progressBar: ProgressBar
    /**
     * Nullable and cleared in onDestroyView, so pause or resume after the view is gone finds no
     * list and does nothing.
     */
    private var recyclerView: RecyclerView? = null
    /** The product cards' data by sale page id, which the cards bind to through [productCardViewModel]. */
    private val productCards by lazy {
        // Kept in a DataSourceHolder view model scoped to this fragment. The object literal is
        // what getOrPut is given, with an insertion-ordered map for the cards.
        viewModels<DataSourceHolder>().value.getOrPut {
            object : ProductCardDataSource {
                override val cards = LinkedHashMap<Int, ProductCardEntity>()
            }
        }
    }
    /**
     * The factory runs on first use and reads productCards then, so the lazy data source is
     * created before the view model that needs it.
     */
    private val productCardViewModel: ProductCardViewModel by viewModels { ProductCardViewModelFactory(requireContext(), productCards) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.infomodule_detail, container, false).apply {
            // requireViewById throws when the layout lacks the id, so a layout change fails here
            // rather than at first use.
            emptyView = requireViewById(R.id.infomodule_detail_empty)
            progressBar = requireViewById(R.id.infomodule_detail_progress)
            basket = requireViewById<InfoBasketLayout>(R.id.infomodule_detail_basket).apply { setOnInfoBasketAnimateListener(this@InfoModuleDetailFragmentV2) }
            adapter = InfoModuleDetailAdapter(this@InfoModuleDetailFragmentV2, viewLifecycleOwner)
            adapter.listener = this@InfoModuleDetailFragmentV2
            recyclerView = requireViewById<RecyclerView>(R.id.infomodule_detail_list).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@InfoModuleDetailFragmentV2.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Nothing to toggle when there are no products, or when the basket is
                        // already marked auto-hidden.
                        if (basket.adapter.items.isEmpty() || basket.isAutoHidden) return
                        // A downward scroll (dy > 0) hides a visible basket, and an upward one (dy
                        // < 0) shows a hidden one. A dy of 0 changes nothing.
                        if (dy > 0 && basket.visibility == View.VISIBLE) basket.applyState(InfoBasketLayout.PanelState.AutoHide)
                        else if (dy < 0 && basket.visibility != View.VISIBLE) basket.applyState(InfoBasketLayout.PanelState.AutoShow)
                    }
                })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title argument shows while loading; each branch of load replaces it with the fetched
        // item's title.
        setActionBarTitle(arguments?.getString(ARG_TITLE))
        progressBar.visibility = View.VISIBLE
        // The view's lifecycle scope cancels the request when the view goes away.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A missing id becomes 0, and a missing type falls to the article branch of load.
                adapter.items = ArrayList(load(arguments?.getString(ARG_TYPE), arguments?.getInt(ARG_ID) ?: 0))
                adapter.items.filterIsInstance<InfoBasketProduct>().forEach {
                    // Keyed by sale page id, with a missing id stored under 0. Two products with
                    // the same id leave only the later entity.
                    productCards.cards[it.data.salePageId ?: 0] = ProductCardEntity.Factory.fromInfoModuleItem(it.data)
                }
                // Called only after the map holds this item's products.
                productCardViewModel.loadCards()
                // The whole list redraws, since items was replaced rather than edited.
                adapter.notifyDataSetChanged()
                val products = ArrayList<DetailItem>(adapter.items.filterIsInstance<InfoBasketProduct>())
                // An item without products, such as any album, leaves the basket's visibility
                // untouched.
                if (products.isNotEmpty()) {
                    basket.setupListItemData(products)
                    basket.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            } finally {
                // Runs whether loading succeeded, failed or was cancelled. Whenever the adapter
                // ended with no rows, the empty view shows.
                progressBar.visibility = View.GONE
                emptyView.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /** The rows of the item [id] of [type]: the item, then a section of its products when it names any. */
    private suspend fun load(type: String?, id: Int): List<DetailItem> = when (type) {
        // Each branch also sets the action bar title from the fetched data.
        TYPE_VIDEO -> data<InfoModuleVideoDetailData>(VideoDetailCall(id)).let { video ->
            setActionBarTitle(video.title)
            listOf(VideoItem(video)) + products(video.itemList)
        }
        // Albums get no product rows and no section header.
        TYPE_ALBUM -> data<InfoModuleAlbumDetailData>(webApiService.getAlbumDetail(id)).let { album ->
            setActionBarTitle(album.title)
            listOf(AlbumItem(album))
        }
        else -> data<InfoModuleArticleDetailData>(ArticleDetailFetcher(id).fetch()).let { article ->
            setActionBarTitle(article.title)
            // The article's product list may hold nulls, which are dropped before mapping.
            listOf(ArticleItem(article)) + products(article.itemList.filterNotNull())
        }
    }

    /**
     * With products, the rows are one SectionItem header and then one InfoBasketProduct each, so
     * two products give three rows; none gives no header at all.
     */
    private fun products(items: List<InfoModuleCommonDetailDataItemList>): List<DetailItem> =
        if (items.isEmpty()) emptyList() else listOf(SectionItem()) + items.map(::InfoBasketProduct)

    /** The Data of an API0001 response; any other fails. */
    private inline fun <reified T> data(response: Response<JsonObject>): T {
        // handle's own checks come first. Then ReturnCode must map to API0001, or the exception
        // carries the code and the server's Message.
        val root = ApiResponseHandler.handle(response)
        val code = root.get("ReturnCode")?.asString
        if (ApiErrorCode.from(code) != ApiErrorCode.API0001) throw IllegalStateException("$code ${root.get("Message")}")
        // reified T lets Gson parse Data into the concrete class chosen at each call site.
        return Gson().fromJson(root.get("Data"), T::class.java)
    }

    override fun onPause() {
        super.onPause()
        // Only attached rows are reached (childCount); recycled and detached holders are skipped.
        forEachPlayingRow { it.onPause() }
    }

    override fun onResume() {
        super.onResume()
        forEachPlayingRow { it.onResume() }
    }

    private fun forEachPlayingRow(action: (PauseResumeCallback) -> Unit) {
        val list = recyclerView ?: return
        for (index in 0 until list.childCount) {
            (list.getChildViewHolder(list.getChildAt(index)) as? PauseResumeCallback)?.let(action)
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the old view be freed while the fragment stays on the back
        // stack.
        recyclerView = null
        super.onDestroyView()
    }

    override fun shouldOverrideUrl(webView: WebView, url: String): Boolean =
        OpenWebLinkAction(ComposeNodeEmitter(requireActivity()), url)()

    /** A product card was tapped; the card's position is the product's sale page id. */
    override fun onPageSelected(position: Int) {
        // Here position is a sale page id, not a list index; onItemClick passes 0 when the id is
        // missing.
        ProductCardNavigator.navigateToSalePage(position, false).navigate(context)
    }

    /** A product in the basket opens its product page. */
    override fun onItemClick(product: InfoBasketProduct) = onPageSelected(product.data.salePageId ?: 0)

    /** The faded-out basket takes no taps until it shows again. */
    override fun onAutoHideEnd() {
        // GONE also frees the space the basket took.
        basket.visibility = View.GONE
    }

    override fun onAutoShowStart() {
        // Made visible as the show animation starts, so the basket is on screen while it animates
        // in.
        basket.visibility = View.VISIBLE
    }

    override fun onAlbumImageClick(images: ArrayList<String>, position: Int) {
        // Opens the url at the tapped index of images; an index outside images throws.
        DialogUtils.openUrl(context, images[position], false)
    }

    companion object {
        private const val ARG_TYPE = "com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2.Type"
        private const val ARG_ID = "com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2.Id"
        private const val ARG_TITLE = "com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2.Title"
        /**
         * Compared with the type argument; any other value, Article included, loads as an article.
         */
        private const val TYPE_VIDEO = "Video"
        private const val TYPE_ALBUM = "Album"

        /**
         * The only place the type, id and title arguments are written.
         */
        fun newInstance(type: String, id: Int, title: String?) = InfoModuleDetailFragmentV2().apply {
            arguments = bundleOf(ARG_TYPE to type, ARG_ID to id, ARG_TITLE to title)
        }
    }
}
