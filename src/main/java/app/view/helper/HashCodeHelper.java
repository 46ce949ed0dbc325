package app.view.helper;

/** Step of a data class hashCode chain: adds the next field's hash and multiplies by 31. */
public final class HashCodeHelper {
    public static int combine(int value, int acc) {
        return (acc + value) * 31;
    }
}
