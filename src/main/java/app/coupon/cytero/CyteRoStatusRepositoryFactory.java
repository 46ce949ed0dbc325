package app.coupon.cytero;

/**
 * Creates a new status repository per get call from the provided string.
 */
public final class CyteRoStatusRepositoryFactory implements or.b_2 {
    public final tr.a_2<String> stringProvider;

    public CyteRoStatusRepositoryFactory(tr.a_2<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        return new CyteRoStatusRepository(stringProvider.get());
    }
}
