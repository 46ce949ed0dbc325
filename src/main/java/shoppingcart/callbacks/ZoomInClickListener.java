/*
 * Zoom-in button that asks the activity's zoom controller to zoom in; the controller must be set
 * before the first click.
 */
package shoppingcart.callbacks;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

public final class ZoomInClickListener implements View.OnClickListener {
    public final ShoppingCartProductPlusWebActivity activity;

    public ZoomInClickListener(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.zoomController.zoomIn();
    }
}
