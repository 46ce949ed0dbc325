/*
 * Loads the list a page at a time. load reads nextPage and uses loading to avoid overlapping
 * requests. On success it appends the rows, then either moves nextPage on or sets it to 0 when
 * fewer than PAGE_SIZE came back. fetch picks the list API by type, checks the ReturnCode and
 * parses Data.List. onViewCreated loads the first page, and the scroll listener asks for the next
 * one once the list can't scroll further down.
 */
package com.torlanix.module.infomodule.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiErrorCode
import app.api2.AlbumListFetcher
import app.api2.ApiResponseHandler
import app.api2.ArticleListFetcher
import app.api2.VideoListCall
import app.infomodule.adapter.InfoModuleAdapter
import app.infomodule.listener.InfoModuleItemClickListener
import app.infomodule.model.InfoModuleItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.views.TorlanixEmptyView
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The shop's articles, videos or albums ([ARG_TYPE]), a page at a time as the list is scrolled to its
 * end; a row opens its detail page. An empty list, or a first page that fails, shows the empty view.
 */
class InfoModuleListFragment : ActionBarFragment() {
    /** Where the list was opened from, handed on to the detail pages it opens. */
    @JvmField
    var moduleSource: String? = null
    /**
     * Belongs to the fragment, not the view, so its rows outlive a rebuilt view along with
     * nextPage.
     */
    private val adapter = InfoModuleAdapter(InfoModuleItemClickListener(this))
    private lateinit var emptyView: TorlanixEmptyView
    private lateinit var progressBar: ProgressBar
    /**
     * Read from the arguments on every use. A missing type gives "", which falls to the article
     * branches.
     */
    private val type get() = arguments?.getString(ARG_TYPE).orEmpty()
    /** The next page to load; 0 once the last page is in. */
    private var nextPage = 1
    /**
     * True while a request runs; load returns early meanwhile, so a burst of scroll events makes
     * one request.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.infomodule_list, container, false).apply {
            emptyView = requireViewById(R.id.infomodule_list_empty)
            progressBar = requireViewById(R.id.infomodule_list_progress)
            requireViewById<RecyclerView>(R.id.infomodule_list).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@InfoModuleListFragment.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // canScrollVertically(1) is false at the bottom. Only downward scrolls (dy
                        // > 0) trigger here, so a list too short to scroll gets no further page
                        // from this listener.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) load()
                    }
                })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied from the arguments each time the view is created.
        moduleSource = arguments?.getString(ARG_MODULE_SOURCE)
        when (type) {
            TYPE_VIDEO -> setActionBarTitle(R.string.infomodule_video_list_title)
            TYPE_ALBUM -> setActionBarTitle(R.string.infomodule_album_list_title)
            else -> setActionBarTitle(R.string.infomodule_article_list_title)
        }
        // The first page; later pages come from the scroll listener.
        load()
    }

    private fun load() {
        // Captured before the coroutine, so the page requested and the page advanced from are the
        // same.
        val page = nextPage
        // A page of 0 means the last page is already in.
        if (loading || page == 0) return
        loading = true
        progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val items = fetch(page)
                // New rows go after the old ones: with 20 rows shown and 20 fetched, positions 20
                // to 39 are inserted.
                val start = adapter.items.size
                adapter.items += items
                adapter.notifyItemRangeInserted(start, items.size)
                // A short page is taken as the last. With PAGE_SIZE 20, a full page 2 moves on to
                // 3, while 7 rows set 0 and stop paging. An exactly full last page costs one more
                // request.
                nextPage = if (items.size < PAGE_SIZE) 0 else page + 1
            } catch (e: Exception) {
                // A failed page leaves nextPage unchanged, so the next scroll to the bottom asks
                // for the same page again.
                ErrorLogger.log(e)
            } finally {
                loading = false
                progressBar.visibility = View.GONE
                // No rows after any request shows the empty view; rows already shown stay when a
                // later page fails.
                emptyView.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /** One page of the list; a response other than API0001 fails. */
    private suspend fun fetch(page: Int): List<InfoModuleItem> {
        val shopId = AppConfig2.getShopId()
        val response = when (type) {
            TYPE_VIDEO -> VideoListCall(shopId, page, PAGE_SIZE)
            TYPE_ALBUM -> AlbumListFetcher(shopId, page, PAGE_SIZE).fetch()
            else -> ArticleListFetcher(shopId, page, PAGE_SIZE).fetch()
        }
        val root = ApiResponseHandler.handle(response)
        val code = root.get("ReturnCode")?.asString
        if (ApiErrorCode.from(code) != ApiErrorCode.API0001) throw IllegalStateException("$code ${root.get("Message")}")
        // A response without Data or List counts as an empty page, which also ends paging.
        val list = root.getAsJsonObject("Data")?.get("List") ?: return emptyList()
        // The TypeToken keeps the element type List<InfoModuleItem> for Gson at runtime.
        return Gson().fromJson(list, object : TypeToken<List<InfoModuleItem>>() {}.type)
    }

    companion object {
        const val ARG_TYPE = "com.torlanix.module.infomodule.ui.list.InfoModuleListFragment.Type"
        const val ARG_MODULE_SOURCE = "com.torlanix.module.infomodule.ui.list.InfoModuleListFragment.ModuleSource"
        const val TYPE_ARTICLE = "Article"
        const val TYPE_VIDEO = "Video"
        const val TYPE_ALBUM = "Album"
        /**
         * The size asked of each request, and the count that marks a page as full.
         */
        const val PAGE_SIZE = 20
    }
}
