/*
 * Binds one section under a LinearLayout root. bind checks eight children in a fixed order (three
 * time texts, an ImageView, a gallery ViewStub, the open-time container, a title and a WebView)
 * and stops at the first one absent. When all are found it returns a binding holding them.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.launch.ResourceIds;

public final class StoreDetailSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView openTimeTextView;

    @NonNull
    public final TextView operationTimeTextView;

    @NonNull
    public final TextView weekendOpenTimeTextView;

    @NonNull
    public final ImageView blurView;

    /**
     * A ViewStub, not the gallery itself. Calling inflate() replaces the stub in its parent, after
     * which this reference is detached from the tree and the inflated view must be used instead.
     */
    @NonNull
    public final ViewStub galleryViewStub;

    @NonNull
    public final LinearLayout openTimeContainer;

    @NonNull
    public final TextView titleTextView;

    /**
     * Each bound section holds its own WebView, so a screen with several sections has several
     * WebViews to load and release.
     */
    @NonNull
    public final WebView webView;

    public StoreDetailSectionBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView openTimeTextView,
            @NonNull TextView operationTimeTextView,
            @NonNull TextView weekendOpenTimeTextView,
            @NonNull ImageView blurView,
            @NonNull ViewStub galleryViewStub,
            @NonNull LinearLayout openTimeContainer,
            @NonNull TextView titleTextView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.openTimeTextView = openTimeTextView;
        this.operationTimeTextView = operationTimeTextView;
        this.weekendOpenTimeTextView = weekendOpenTimeTextView;
        this.blurView = blurView;
        this.galleryViewStub = galleryViewStub;
        this.openTimeContainer = openTimeContainer;
        this.titleTextView = titleTextView;
        this.webView = webView;
    }

    @NonNull
    public static StoreDetailSectionBinding bind(@NonNull View rootView) {
        // Carries the id last looked up, so the error after the block can name it.
        int id;
        // Every null lookup breaks out here, so reaching the return means all eight views exist.
        // Example: if the three texts and the ImageView are found but the ViewStub lookup gives
        // null, id holds o2o_store_detail_section_gallery on exit.
        missingId: {
            id = ResourceIds.id_tv_o2o_shop_normal_time;
            TextView openTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openTimeTextView == null) {
                break missingId;
            }
            id = ResourceIds.id_tv_o2o_shop_operation_time;
            TextView operationTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (operationTimeTextView == null) {
                break missingId;
            }
            id = ResourceIds.id_tv_o2o_shop_weekend_time;
            TextView weekendOpenTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weekendOpenTimeTextView == null) {
                break missingId;
            }
            id = ResourceIds.o2o_store_detail_section_blur_iv;
            ImageView blurView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }
            id = ResourceIds.o2o_store_detail_section_gallery;
            // The lookup searches below the root. A stub that was already inflated has left the
            // tree, so binding the same section again after inflating the gallery fails here.
            ViewStub galleryViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (galleryViewStub == null) {
                break missingId;
            }
            id = ResourceIds.o2o_store_detail_section_open_time;
            LinearLayout openTimeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (openTimeContainer == null) {
                break missingId;
            }
            id = ResourceIds.o2o_store_detail_section_title;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = ResourceIds.o2o_store_detail_section_wv;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout. Any other type throws ClassCastException, and
            // only after every child has been found.
            return new StoreDetailSectionBinding((LinearLayout) rootView, openTimeTextView, operationTimeTextView,
                    weekendOpenTimeTextView, blurView, galleryViewStub, openTimeContainer, titleTextView, webView);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
