/*
 * Groups providers for ad, detail and stat sources; each field is null until assigned.
 */
package app.session;

import ads.AdSource;
import detail.DetailSource;
import detail.StatSource;

public final class SecondProviders {
    public javax.inject.Provider<AdSource> adProvider;
    public javax.inject.Provider<DetailSource> detailProvider;
    public javax.inject.Provider<StatSource> statProvider;
}
