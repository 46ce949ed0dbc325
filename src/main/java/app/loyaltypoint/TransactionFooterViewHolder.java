/*
 * Row holder for the list footer; it shows its layout only and takes no data from the item.
 */
package app.loyaltypoint;

import android.view.View;

public final class TransactionFooterViewHolder extends BaseTransactionViewHolder{

    public TransactionFooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TransactionInfoWrapper item) {
        // do nothing
    }
}
