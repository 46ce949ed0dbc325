package holders;

import android.view.View;

/** The end of the member's own sale pages on the reach-quantity page: a plain divider, nothing to fill. */
public final class MySalePageBottomViewHolder extends BindableViewHolder {
    public MySalePageBottomViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
    }
}
