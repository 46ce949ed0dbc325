/*
 * Click listener that forwards one reward gift, bound at construction, to a gift-selection
 * listener, so each instance serves one item view.
 */
package app.reward;

import android.view.View;

import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.reward.GiftListAdapter;

public final class RewardGiftClickListener implements View.OnClickListener {
    public RewardGiftClickListener(GiftListAdapter.GiftSelectListener listener,
                                   RewardPointGiftList gift) {
        this.listener = listener;
        this.gift = gift;
    }

    @Override
    public final void onClick(View v) {
        // A null selection listener turns the click into a no-op instead of throwing.
        if (listener != null) {
            listener.onGiftSelected(gift);
        }
    }

    public final GiftListAdapter.GiftSelectListener listener;
    public final RewardPointGiftList gift;
}
