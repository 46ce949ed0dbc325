package or;

/** Checks that a builder value of the coupon graph was set before the graph is built. */
public final class BuilderChecks {
    private BuilderChecks() { }

    public static void requireSet(Object value, Class<?> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
