package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that fills itself from the payload its item gives ({@code ReachQtyListItem.getResult}). */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object data);
}
