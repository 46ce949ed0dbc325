/*
 * Detail view holder for section items that adds no views or binding of its own.
 */
package ui.viewholder;

import android.view.View;

import detail.DetailViewHolder;
import detailmodel.SectionItem;

public final class InfoEmptyViewHolder extends DetailViewHolder<SectionItem> {
    public InfoEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
