/*
 * Builds both tab bodies in code under one scroll view and shows one at a time, toggling
 * visibility by each tab's tag. The start tab comes from the argument. The shop's introduction is
 * then fetched in the view's lifecycle scope. If it has data, it goes through
 * ShopInfoFlowableMapper on RxJava, and the result, observed on the main thread, fills both bodies
 * at once. A failed or empty fetch only writes a failure message into the summary.
 */
package com.torlanix.shopinformation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.api2.ShopIntroductionFetcher
import com.google.android.material.tabs.TabLayout
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.data.model.shopintroduction.CustomServiceType
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import multilang.MultiLangShopInfo
import multilang.ShopInfoFlowableMapper

/**
 * The shop's information, opened from the side menu: a tab with the shop's summary (the page its
 * introduction links to) and a tab with its customer service contacts. The "shop_information_default_tab"
 * argument names the tab it opens on.
 */
class ShopInformationTabFragment : RetrofitActionBarFragment() {
    private lateinit var tabs: TabLayout
    private lateinit var summaryView: TextView
    private lateinit var customerServiceView: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        summaryView = TextView(context)
        customerServiceView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabs = TabLayout(context).apply {
            // These tags are the values the default-tab argument is matched against.
            addTab(newTab().setText(R.string.shop_information_tab_introduction).setTag(TYPE_INTRODUCTION))
            addTab(newTab().setText(R.string.shop_information_tab_customer_service).setTag(TYPE_CUSTOMER_SERVICE))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(ScrollView(context).apply {
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(summaryView)
                    addView(customerServiceView)
                })
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shop info version 2 gets its own title; any other value gets the about-us title.
        setActionBarTitle(if (AppConfig2.getShopInfoVersion() == 2) R.string.sidebar_shop_info_wording_v2 else R.string.sidebar_item_aboutus)
        val defaultTab = arguments?.getString("shop_information_default_tab")
        // A missing or unknown argument falls back to the first tab.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.tag == defaultTab } ?: tabs.getTabAt(0)!!
        tab.select()
        // Called directly because the first tab was already selected when it was added, before the
        // listener existed. Selecting it again fires only onTabReselected, which would not update
        // the bodies.
        showTab(tab)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the fetch becomes null, and so does a missing body; both end in
            // the failure text.
            val info = runCatching { ShopIntroductionFetcher(AppConfig2.getShopId()).fetch().body() }.getOrNull()
            if (info?.data == null) {
                summaryView.setText(R.string.shop_information_load_failed)
                return@launch
            }
            // The mapped info is observed on the main thread, and the subscription goes to the
            // base class's addDisposable.
            addDisposable(Flowable.just(info).flatMap(ShopInfoFlowableMapper()).observeOn(AndroidSchedulers.mainThread()).subscribe(::show))
        }
    }

    private fun showTab(tab: TabLayout.Tab) {
        summaryView.visibility = if (tab.tag == TYPE_INTRODUCTION) View.VISIBLE else View.GONE
        customerServiceView.visibility = if (tab.tag == TYPE_CUSTOMER_SERVICE) View.VISIBLE else View.GONE
    }

    private fun show(shopInfo: MultiLangShopInfo) {
        // The summary is HTML, rendered in compact mode, with leading and trailing whitespace
        // trimmed.
        summaryView.text = HtmlCompat.fromHtml(shopInfo.multiLangShopSummary, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        // Cleared first, so a repeated emission does not add duplicate rows.
        customerServiceView.removeAllViews()
        shopInfo.info.data?.customerServiceList.orEmpty().forEach { service ->
            customerServiceView.addView(TextView(requireContext()).apply {
                text = "${service.name.orEmpty()}  ${service.value.orEmpty()}"
                setOnClickListener {
                    // Email entries open ACTION_SENDTO with a mailto URI; every other type opens
                    // the dialer with tel: followed by the value.
                    val uri = if (service.type == CustomServiceType.Email) "mailto:${service.value}" else "tel:${service.value}"
                    startActivity(Intent(if (service.type == CustomServiceType.Email) Intent.ACTION_SENDTO else Intent.ACTION_DIAL, Uri.parse(uri)))
                }
            })
        }
    }

    companion object {
        const val TYPE_INTRODUCTION = "shop_information_type_introduction"
        const val TYPE_CUSTOMER_SERVICE = "shop_information_type_customer_service"
    }
}
