package or;

/** Wraps a provider so it builds its value once and hands the same instance out afterwards. */
public final class a_2<T> implements tr.a_2<T> {
    private static final Object UNSET = new Object();
    private tr.a_2<T> provider;
    private volatile Object instance = UNSET;

    private a_2(tr.a_2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static <T> tr.a_2<T> a(tr.a_2 provider) {
        return provider instanceof a_2 ? provider : new a_2<T>(provider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
