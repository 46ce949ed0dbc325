/*
 * Detail view holder with no binding logic, for items that show only their layout.
 */
package ui.viewholder;

import android.view.View;

import detail.DetailViewHolder;

public final class EmptyDetailHolder extends DetailViewHolder<Object> {
    public EmptyDetailHolder(View view) {
        super(view);
    }
}
