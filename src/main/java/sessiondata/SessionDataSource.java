package sessiondata;

/** The session's data source that FirstProviders hands out through its dataProvider. */
public interface SessionDataSource {
}
