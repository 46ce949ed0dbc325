package detail;

/** The stat source that SecondProviders hands out through its statProvider. */
public interface StatSource {
}
