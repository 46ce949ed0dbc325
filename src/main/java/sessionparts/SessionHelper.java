package sessionparts;

/** The session helper that FirstProviders hands out through its helperProvider. */
public interface SessionHelper {
}
