/*
 * State holder for an article row with title, subtitle, main image, description and web view; its
 * fields are filled after construction.
 */
package ui.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlanix.ui.InfoModuleDetailMainImageView;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;

import detail.DetailViewHolder;
import detailmodel.ArticleItem;

public final class InfoWebViewHolder extends DetailViewHolder<ArticleItem> {
    public TextView titleView;
    public TextView subtitleView;
    public InfoModuleDetailMainImageView mainImageView;

    public TextView descriptionView;
    public WebView webView;

    /**
     * Consulted by DetailWebViewClient for each URL the web view tries to load.
     */
    public InfoModuleDetailAdapter.Listener listener;

    public InfoWebViewHolder(View itemView) {
        super(itemView);
    }
}
