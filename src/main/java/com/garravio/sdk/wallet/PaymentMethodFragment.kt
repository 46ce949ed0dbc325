package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.wallet.ui.ErrorDialogType
import app.wallet.ui.NavigationHelper
import kotlinx.coroutines.launch

/**
 * The page on which a payment method is added ("param3": the page's URL, or the pay type to ask
 * the server a page for). When the page is done it goes to a wallet result link; the screen then
 * closes and tells the screen below ("pay.request") to reload the methods.
 */
class PaymentMethodFragment : Fragment() {
    private val walletViewModel: WalletActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = ResultLinkClient(this@PaymentMethodFragment)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view as WebView
        val param = arguments?.getString("param3").orEmpty()
        if ("://" in param) {
            webView.loadUrl(param)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val page = runCatching {
                walletViewModel.repo.runRequest(walletViewModel.token.orEmpty(), walletViewModel.user?.uuid.orEmpty(), param, "Default").body()?.redirectUrl
            }.getOrNull()
            if (page != null) webView.loadUrl(page)
            else NavigationHelper.showErrorDialog(requireActivity(), ErrorDialogType.SystemError, WalletErrorCode.DEFAULT)
        }
    }

    /** The page is done: back to the screen below, which reloads the methods. */
    fun finishWith(result: String?) {
        val activity = activity ?: return
        activity.supportFragmentManager.setFragmentResult("pay.request", bundleOf("result" to result))
        activity.supportFragmentManager.popBackStack()
    }

    /** Keeps the page's own links in the page, and ends the screen at a wallet result link. */
    private class ResultLinkClient(private val fragment: PaymentMethodFragment) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            if (url.scheme != RESULT_SCHEME) return false
            fragment.finishWith(url.getQueryParameter("status"))
            return true
        }
    }

    companion object {
        const val RESULT_SCHEME = "wallet-sdk-result"
    }
}

typealias AddCreditCardFragment = PaymentMethodFragment
