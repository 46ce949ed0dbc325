/*
 * Mutable holder for one settings store reference, assigned by callers.
 */
package app.coupon.di;

import settings.SettingsStore;

public final class ConfigHolder {
    public SettingsStore store;
}
