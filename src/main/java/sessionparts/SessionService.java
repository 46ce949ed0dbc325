package sessionparts;

/** The session service that FirstProviders hands out through its serviceProvider. */
public interface SessionService {
}
