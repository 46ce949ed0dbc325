package item;

/** The category source that ThirdProviders hands out through its categoryProvider. */
public interface CategorySource {
}
