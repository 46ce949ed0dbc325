/*
 * Abstract RecyclerView holder; each subclass fills its item view from one item in bind.
 */
package promotion.basket.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(T item);
}
