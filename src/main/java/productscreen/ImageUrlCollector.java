/*
 * Consumer that prefixes each SalePageImage's PicUrl with "https:" and appends the result to the
 * list given to the constructor, so a value starting with // becomes a full https URL.
 */
package productscreen;

import java.util.ArrayList;
import java.util.function.Consumer;

import com.torlanix.data.model.salepage.SalePageImage;

public final class ImageUrlCollector implements Consumer {
    public final ArrayList imageUrls;

    public ImageUrlCollector(ArrayList arrayList) {
        this.imageUrls = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        String url = "https:" + ((SalePageImage) obj).PicUrl;
        imageUrls.add(url);
    }
}
