/*
 * Web view client that defers every URL-loading decision to the listener of its view holder.
 */
package ui.viewholder;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DetailWebViewClient extends WebViewClient {
    public final InfoWebViewHolder holder;

    public DetailWebViewClient(InfoWebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Reads the holder's listener on each call, so it must be set before the page navigates or
        // this throws NullPointerException.
        return this.holder.listener.shouldOverrideUrl(view, url);
    }
}
