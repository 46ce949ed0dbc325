package productscreen;

import java.util.ArrayList;
import java.util.function.Consumer;

import imagedata.ImageUrlItem;

/**
 * Collects image URLs into the given list, which it also modifies.
 */
public final class ImageUrlCollector implements Consumer {
    public final ArrayList imageUrls;

    public ImageUrlCollector(ArrayList arrayList) {
        this.imageUrls = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        String url = "https:" + ((ImageUrlItem) obj).url;
        imageUrls.add(url);
    }
}
