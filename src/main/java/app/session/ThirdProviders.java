/*
 * Groups providers for ad, item and category sources; each field is null until assigned.
 */
package app.session;

import ads.AdSource;
import item.CategorySource;
import item.ItemSource;

public final class ThirdProviders {
    public javax.inject.Provider<AdSource> adProvider;
    public javax.inject.Provider<ItemSource> itemProvider;
    public javax.inject.Provider<CategorySource> categoryProvider;
}
