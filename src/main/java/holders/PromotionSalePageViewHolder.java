/*
 * Adds a TextView to the row when constructed. Each bind sets it to the sale page's title and
 * rebinds the click, so a tap reports the sale page now shown.
 */
package holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

/** A sale page the promotion covers: its title; a tap tells [callback]. */
public final class PromotionSalePageViewHolder extends BindableViewHolder {
    private final OnSalePageClickListener callback;
    private final TextView title;

    public PromotionSalePageViewHolder(View itemView, OnSalePageClickListener callback) {
        super(itemView);
        this.callback = callback;
        // The row's view must be a ViewGroup, or the cast below throws ClassCastException.
        title = new TextView(itemView.getContext());
        ((ViewGroup) itemView).addView(title);
    }

    @Override
    public void bind(Object data) {
        SalePageShort salePage = (SalePageShort) data;
        title.setText(salePage.Title);
        // With a null callback, taps do nothing.
        itemView.setOnClickListener(v -> { if (callback != null) callback.onSalePageClick(salePage); });
    }

    public interface OnSalePageClickListener {
        void onSalePageClick(SalePageShort salePage);
    }
}
