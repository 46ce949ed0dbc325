/*
 * Image click handler that forwards the album's gallery images and the clicked index to the
 * holder's gallery listener.
 */
package ui.viewholder;

import java.util.ArrayList;

import detailmodel.AlbumItem;
import gallery.GalleryPager;

public final class GalleryClickListener implements GalleryPager.OnImageClickListener {
    public final InfoSliderViewHolder holder;
    public final AlbumItem data;

    public GalleryClickListener(InfoSliderViewHolder holder, AlbumItem data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onImageClick(int index) {
        // A fresh list is built on every click, so the receiver gets its own list rather than the
        // album's.
        ArrayList imgs = new ArrayList<>();
        imgs.addAll(data.getData().getGalleryList());

        holder.galleryListener.onAlbumImageClick(imgs, index);
    }
}
