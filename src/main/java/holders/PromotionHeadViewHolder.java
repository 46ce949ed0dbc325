package holders;

import android.widget.TextView;

/** A section heading of the reach-quantity page: its text. */
public final class PromotionHeadViewHolder extends BindableViewHolder {
    public PromotionHeadViewHolder(TextView itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
        ((TextView) itemView).setText((CharSequence) data);
    }
}
