/*
 * Adapter for the transaction list. Every position but the last uses a transaction row that binds
 * its item and forwards clicks, and the last position is a footer.
 */
package app.loyaltypoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ContentLayoutIds;
import app.launch.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public final class TransactionListAdapter extends RecyclerView.Adapter<BaseTransactionViewHolder>{

    /**
     * Read when a row is created and captured in that row's click listener, so it must be set
     * before rows are created; later changes do not reach rows already built.
     */
    public LoyaltyPointViewImpl.CardSelectListener clickListener;
    public List<TransactionInfoWrapper> items = new ArrayList<>();

    @Override
    @NonNull
    public BaseTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseTransactionViewHolder item;
        switch (viewType) {
            case 0:
                // The row's views are found once here and stored in the holder's fields, so the
                // holder can reach them when binding.
                View itemView = inflater.inflate(ContentLayoutIds.member_loyalty_point_transaction_viewholder, parent, false);
                item = new TransactionViewHolder(itemView);
                ((TransactionViewHolder)item).occurTypeText = itemView.findViewById(ResourceIds.member_loyalty_point_transaction_type);
                ((TransactionViewHolder)item).orderIdText = itemView.findViewById(ResourceIds.member_loyalty_point_transaction_shoppingcart_code);
                ((TransactionViewHolder)item).pointsText = itemView.findViewById(ResourceIds.member_loyalty_point_transaction_points);
                ((TransactionViewHolder)item).dateText = itemView.findViewById(ResourceIds.member_loyalty_point_transaction_time);
                ((TransactionViewHolder)item).descriptionText = itemView.findViewById(ResourceIds.member_loyalty_point_transaction_description);
                ((TransactionViewHolder)item).occurIcon = itemView.findViewById(ResourceIds.member_loyalty_point_transaction_arrow_icon);
                itemView.setOnClickListener(new TransactionClickListener(((TransactionViewHolder)item), clickListener));
                break;
            default:
                itemView = inflater.inflate(ContentLayoutIds.member_loyalty_point_transaction_footer, parent, false);
                item = new TransactionFooterViewHolder(itemView);
                break;
        }
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTransactionViewHolder holder, int position) {
        // Both row kinds receive the item; the footer ignores it.
        holder.bind(items.get(position));
        holder.isRecyclable();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so the last element of items never shows as a
        // transaction; with three items, positions 0 and 1 are rows and 2 is the footer.
        if (position < items.size() - 1) {
            return 0;
        }
        return 1;
    }
}
