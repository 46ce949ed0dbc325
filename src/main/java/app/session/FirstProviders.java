package app.session;

import sessiondata.SessionDataSource;
import sessionparts.SessionHelper;
import sessionparts.SessionService;

/**
 * Groups the helper, service and data-source providers; each field stays null until assigned.
 */
public final class FirstProviders {
    public tr.a_2<SessionHelper> helperProvider;
    public tr.a_2<SessionService> serviceProvider;
    public tr.a_2<SessionDataSource> dataProvider;
}
