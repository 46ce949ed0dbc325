/*
 * Loads the shop's brand list once the view exists and shows each brand as a tappable text row in
 * a vertical list inside a scroll view. The request runs in a coroutine tied to the view's
 * lifecycle, so it is cancelled when the view is destroyed and never adds rows to a discarded
 * list. A failed call or a response without data ends in a toast. Tapping a row routes to that
 * brand's sale page.
 */
package com.torlanix.productbrand.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.apiresponse.checkApiResponse
import app.router.generated.brandSalePageRoute
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.launch
import logging.ErrorLogger
import productbrand.category.BrandPageService

/** The shop's brands, opened through its route; a brand opens its page (the brand sale page route, with the brand's id). */
class BrandListFragment : Fragment() {
    /**
     * Set in onCreateView and filled in onViewCreated; rows go here because the scroll view takes
     * only one child.
     */
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            val root = try {
                // Any exception from building the service, the request or checkApiResponse is
                // logged and becomes a null root.
                TorlaNixApiClient.service(BrandPageService::class.java, AppConfig2.KEY_CDN_HOST).getBrandList(AppConfig2.getShopId()).checkApiResponse()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
            val brands = root?.data
            // A null root and a null data list both take this branch; the toast shows the
            // response's message, or empty text when the request threw.
            if (brands == null) {
                Toast.makeText(requireContext(), root?.message.orEmpty(), Toast.LENGTH_LONG).show()
                return@launch
            }
            brands.forEach { brand ->
                list.addView(TextView(requireContext()).apply {
                    text = brand.name
                    // View.setPadding takes raw pixels, so this is 32 px on every screen density.
                    setPadding(PADDING, PADDING, PADDING, PADDING)
                    setOnClickListener { brandSalePageRoute(BrandSalePageArg(brand.id.toString(), null, null)).open(context, null) }
                })
            }
        }
    }

    private companion object {
        const val PADDING = 32
    }
}
