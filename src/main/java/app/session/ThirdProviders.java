package app.session;

import ads.AdSource;
import item.CategorySource;
import item.ItemSource;

/**
 * Groups the ad, item and category-source providers; fields start null.
 */
public final class ThirdProviders {
    public tr.a_2<AdSource> adProvider;
    public tr.a_2<ItemSource> itemProvider;
    public tr.a_2<CategorySource> categoryProvider;
}
