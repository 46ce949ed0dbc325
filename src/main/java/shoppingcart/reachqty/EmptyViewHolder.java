/*
 * Holds a view but ignores whatever bind receives; the reach-qty adapter uses it as its blank
 * fallback row.
 */
package shoppingcart.reachqty;

import android.view.View;

import holders.BindableViewHolder;

public final class EmptyViewHolder extends BindableViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
    }
}
