/*
 * Groups three javax.inject providers for the session helper, service and data source; no
 * constructor sets them, so each stays null until assigned.
 */
package app.session;

import sessiondata.SessionDataSource;
import sessionparts.SessionHelper;
import sessionparts.SessionService;

public final class FirstProviders {
    public javax.inject.Provider<SessionHelper> helperProvider;
    public javax.inject.Provider<SessionService> serviceProvider;
    public javax.inject.Provider<SessionDataSource> dataProvider;
}
