package holders;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

/** A sale page the promotion covers: its title; a tap tells [callback]. */
public final class PromotionSalePageViewHolder extends BindableViewHolder {
    private final OnSalePageClickListener callback;

    public PromotionSalePageViewHolder(View itemView, OnSalePageClickListener callback) {
        super(itemView);
        this.callback = callback;
    }

    @Override
    public void bind(Object data) {
        SalePageShort salePage = (SalePageShort) data;
        TextView title = new TextView(itemView.getContext());
        title.setText(salePage.Title);
        ((android.view.ViewGroup) itemView).removeAllViews();
        ((android.view.ViewGroup) itemView).addView(title);
        itemView.setOnClickListener(v -> { if (callback != null) callback.onSalePageClick(salePage); });
    }

    public interface OnSalePageClickListener {
        void onSalePageClick(SalePageShort salePage);
    }
}
