package detail;

/** The detail source that SecondProviders hands out through its detailProvider. */
public interface DetailSource {
}
