/*
 * Click handler for one transaction row; it passes the row's order id to the card select listener.
 */
package app.loyaltypoint;

import android.view.View;

public final class TransactionClickListener implements View.OnClickListener {
    public final TransactionViewHolder holder;
    public final LoyaltyPointViewImpl.CardSelectListener listener;

    public TransactionClickListener(TransactionViewHolder holder,
                                    LoyaltyPointViewImpl.CardSelectListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // holder.item is read at click time, so a recycled holder reports its latest bound item;
        // an empty order id or a null listener makes the click do nothing.
        if (holder.item.displayForOrderId.isEmpty() || listener == null) {
            return;
        }
        if (holder.item.occurType.equals(LoyaltyPointTransactionType.Transaction)) {
            listener.onSelected(holder.item.displayForOrderId);
        }
    }
}
