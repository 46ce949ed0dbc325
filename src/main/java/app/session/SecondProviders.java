package app.session;

import ads.AdSource;
import detail.DetailSource;
import detail.StatSource;

/**
 * Groups the ad, detail and stat-source providers; fields start null.
 */
public final class SecondProviders {
    public tr.a_2<AdSource> adProvider;
    public tr.a_2<DetailSource> detailProvider;
    public tr.a_2<StatSource> statProvider;
}
