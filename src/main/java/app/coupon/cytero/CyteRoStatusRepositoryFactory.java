/*
 * Dagger factory that builds a new CyteRoStatusRepository on every get(). It takes the userKey
 * string from the injected provider at call time.
 */
package app.coupon.cytero;

public final class CyteRoStatusRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<String> stringProvider;

    public CyteRoStatusRepositoryFactory(javax.inject.Provider<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        return new CyteRoStatusRepository(stringProvider.get());
    }
}
