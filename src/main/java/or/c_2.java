package or;

/** Provider holding one instance given to the graph; b holds no instance. */
public final class c_2<T> implements b_2 {
    @SuppressWarnings("rawtypes")
    public static final c_2 b = new c_2<Object>(null);
    private final T instance;

    public c_2(T instance) {
        this.instance = instance;
    }

    public static <T> c_2<T> a(T instance) {
        if (instance == null) throw new NullPointerException("instance cannot be null");
        return new c_2<T>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
