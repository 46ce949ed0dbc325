/*
 * Base for transaction list rows; each subclass fills its views from one TransactionInfoWrapper in
 * bind.
 */
package app.loyaltypoint;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTransactionViewHolder extends RecyclerView.ViewHolder {

    public abstract void bind(TransactionInfoWrapper item);

    public BaseTransactionViewHolder(View itemView) {
        super(itemView);
    }
}
