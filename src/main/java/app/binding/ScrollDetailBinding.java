package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The scrolling root wraps three instances of the same section binding plus a map section.
 */
public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final StoreDetailSectionBinding fragmentPoslipInvoiceDetailSubscription;

    @NonNull
    public final TextView labelAmount;

    @NonNull
    public final MapSectionBinding layoutMap;

    @NonNull
    public final StoreDetailSectionBinding subscribeLayout;

    @NonNull
    public final StoreDetailSectionBinding validLayout;

    /**
     * Three StoreDetailSectionBinding arguments share a type; their order alone decides which
     * field each lands in.
     */
    public ScrollDetailBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView labelAmount,
            @NonNull StoreDetailSectionBinding fragmentPoslipInvoiceDetailSubscription,
            @NonNull MapSectionBinding layoutMap,
            @NonNull StoreDetailSectionBinding subscribeLayout,
            @NonNull StoreDetailSectionBinding validLayout) {
        this.rootView = rootView;
        this.labelAmount = labelAmount;
        this.fragmentPoslipInvoiceDetailSubscription = fragmentPoslipInvoiceDetailSubscription;
        this.layoutMap = layoutMap;
        this.subscribeLayout = subscribeLayout;
        this.validLayout = validLayout;
    }

    /**
     * Returns the ScrollView root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
