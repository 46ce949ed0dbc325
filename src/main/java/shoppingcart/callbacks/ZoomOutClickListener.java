/*
 * Zoom-out button that asks the activity's zoom controller to zoom out; the controller must be set
 * before the first click.
 */
package shoppingcart.callbacks;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

public final class ZoomOutClickListener implements View.OnClickListener {
    public final ShoppingCartProductPlusWebActivity activity;

    public ZoomOutClickListener(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.zoomController.zoomOut();
    }
}
