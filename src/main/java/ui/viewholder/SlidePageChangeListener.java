/*
 * Keeps the album slider's page indicator in step with the pager: it shows the current page as
 * n/total, keeps the indicator fully visible while the user drags or a page is selected, and fades
 * it out three seconds after scrolling stops. The fade animator lives in the holder so each event
 * can cancel the previous fade.
 */
package ui.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.viewpager.widget.ViewPager;

import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import detail.DetailAdapterCallback;

public final class SlidePageChangeListener implements InfiniteAutoScrollViewPager.OnPageChangeListener {
    public final InfoSliderViewHolder holder;

    public SlidePageChangeListener(InfoSliderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        // The pager can report positions past the image count, so the position is reduced modulo
        // the size: with 5 images, position 7 shows 3/5. An empty image list makes the modulo
        // throw ArithmeticException.
        holder.pageIndicator
                .setText((position % holder.slideData.images.size() + 1) + "/" +
                        holder.slideData.images.size());

        if (holder.fadeAnimator != null) {
            holder.fadeAnimator.cancel();
        }
        // Cancelling a running fade leaves the alpha where it stopped, so it is reset to fully
        // visible.
        holder.pageIndicator.setAlpha(1);

        DetailAdapterCallback listener = holder.pageSelectListener;
        if (listener != null) {
            listener.setCurrentAlbumPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        final InfoSliderViewHolder holder = this.holder;
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (holder.fadeAnimator != null) {
                    holder.fadeAnimator.cancel();
                }
                holder.pageIndicator.setAlpha(1);
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (holder.fadeAnimator != null) {
                    holder.fadeAnimator.cancel();
                }
                // A new fade is built each time the pager settles: it waits 3000 ms, then takes
                // 500 ms to go from alpha 1 to 0.
                holder.fadeAnimator = ObjectAnimator.ofFloat(holder.pageIndicator, "alpha", 1, 0);
                holder.fadeAnimator.setStartDelay(3000);
                holder.fadeAnimator.setDuration(500);
                holder.fadeAnimator.start();
                break;
        }
    }
}
