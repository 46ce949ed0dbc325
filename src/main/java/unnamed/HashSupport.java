package unnamed;

/** Running hash folds, as the wallet's generated hash code helpers call them. */
public final class HashSupport {
    /** Folds the string's hash into the running hash {@code hash} with the given multiplier. */
    public static int combineString(String value, int hash, int multiplier) {
        return hash * multiplier + value.hashCode();
    }
}
