package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.PromotionList;

/**
 * The promotion the reach-quantity page is about: its name and its rule (what must be bought and
 * what it then costs), as the cart gives them. The cart gives no due date, so that line stays empty.
 */
public final class PromotionInfoViewHolder extends BindableViewHolder {
    public OnPromotionClickListener listener;
    public ImageView noticeIcon;
    public TextView nameText;
    public TextView infoText;
    public TextView dueDateText;

    public PromotionInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
        PromotionList promotion = (PromotionList) data;
        nameText.setText(promotion.getTitle());
        infoText.setText(promotion.getPromotionConditionTitle());
    }

    /** Told of taps on the promotion; the page sets none. */
    public interface OnPromotionClickListener {
    }
}
