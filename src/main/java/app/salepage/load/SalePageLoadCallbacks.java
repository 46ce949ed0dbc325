/*
 * Callback contract through which sale page loading drives its screen: lifecycle start and stop,
 * hiding the loader, and display of the page wrapper, tags, title, return code, messages, empty
 * state, spec selection and counts.
 */
package app.salepage.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SalePageRegularOrder;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.data.SpecChartData;

import java.util.List;

import productinfo.ProductAttribute;
import app.shoppingcart.FavoriteSkuState;

public interface SalePageLoadCallbacks {
    void onStart();
    void onStop();

    @Deprecated
    void showLegacyInfo(int clientTimestamp, int salePageId, int version);

    void showWrapper(SalePageWrapper wrapper, FavoriteSkuState fav);
    void showTags(@NonNull List<ProductAttribute> tags);
    void showTitle(@NonNull String title);
    void showReturnCode(ReturnCode returnCode);
    void showMessage(@NonNull String message);
    void showEmpty();
    /**
     * Passes the favourite state together with the id of the currently selected SKU.
     */
    void showSpec(@NonNull FavoriteSkuState fav, int selectedSkuId);
    void showCount(int salePageId);
    /**
     * Delivers everything needed for one page render in a single call; the regular order and spec
     * chart data may be null, the wrapper, favourite state and tags must not.
     */
    void showSalePage(@Nullable SalePageRegularOrder regularOrder,
                      @NonNull SalePageWrapper wrapper,
                      @Nullable SpecChartData specChartData,
                      @NonNull FavoriteSkuState fav,
                      @NonNull List tags);
    void hideLoading();
}
