/*
 * Handles a tap on a related styling work by building a style-detail web URL from the configured
 * web host, the work's styleId and the environment's shop id, logging an analytics click event
 * that carries this URL and the sale page id, and then opening the URL in a web view titled with
 * the staff board detail string.
 */
package productscreen;

import analytics.AnalyticsTracker;
import app.launch.StringIds;
import app.ixrorix.detail.RelatedWorkClickListener;
import com.torlanix.base.config.AppConfig2;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import router.WebViewRoute;
import app.api.WebUrlBuilder;
import ixrorix.IxroRixData;
import tracking.R;

public final class IxroRixDetailHandler implements RelatedWorkClickListener {
    public final ProductFirstScreenFragment fragment;

    public IxroRixDetailHandler(ProductFirstScreenFragment productFirstScreenFragment) {
        this.fragment = productFirstScreenFragment;
    }

    @Override
    public final void onRelatedWorkClick(IxroRixData data) {
        ProductFirstScreenFragment fragment = this.fragment;
        String host = AppConfig2.getWebHost();
        String styleId = data.styleId;
        String url = "https://" + host + "/sb/style-detail/?cid=" + styleId + "&shopId="
                + WebUrlBuilder.environment.getShopId() + "&region=tw";
        // The event is sent before navigation and carries the same url value, so the logged URL
        // matches the page that opens.
        AnalyticsTracker.Companion.getInstance()
                .sendFaClickEvent(null, fragment.getString(R.string.fa_staff_board_related_styling), data.styleId,
                fragment.getString(R.string.fa_staff_board_detail_page), fragment.getString(R.string.fa_sale_page),
                String.valueOf(fragment.salePageId), url, fragment.getString(R.string.fa_tw_staff_board));
        WebViewRoute.create(url, fragment.getString(StringIds.staff_board_detail_title))
                .navigate(fragment.getActivity(), null);
    }
}
