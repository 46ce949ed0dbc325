/*
 * Web view client that returns true for every URL, so the WebView never loads the links it
 * navigates to.
 */
package shoppingcart.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ShoppingCartWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
