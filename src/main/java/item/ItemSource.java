package item;

/** The item source that ThirdProviders hands out through its itemProvider. */
public interface ItemSource {
}
