/*
 * State holder for an album slider row: header views, the image pager adapter, listeners and a
 * fade animator that SlidePageChangeListener and GalleryClickListener read and replace. Every
 * field is public and mutable and none is set by the constructor, so they must be filled before
 * the listeners run.
 */
package ui.viewholder;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;

import detail.DetailAdapterCallback;
import detail.DetailViewHolder;
import detailmodel.AlbumImagePagerAdapter;
import detailmodel.AlbumItem;

public final class InfoSliderViewHolder extends DetailViewHolder<AlbumItem> {
    public TextView titleView;
    public TextView subtitleView;

    // Header Album Views
    public ViewGroup slideContainer;
    public InfiniteAutoScrollViewPager slidePager;
    public TextView pageIndicator;
    public TextView countView;

    // Data
    public AlbumImagePagerAdapter slideData;

    // Listener
    public InfoModuleDetailAdapter.Listener galleryListener;
    /**
     * Holds the page indicator's current fade-out so the next scroll or selection can cancel it
     * before starting another.
     */
    public ObjectAnimator fadeAnimator;

    @SuppressLint("SetTextI18n")
    public SlidePageChangeListener pageChangeListener;
    /**
     * Optional; when set, it is told the raw pager position on each page selection.
     */
    public DetailAdapterCallback pageSelectListener;

    public InfoSliderViewHolder(View itemView) {
        super(itemView);
    }
}
