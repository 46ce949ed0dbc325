/*
 * Supplier that returns a new Striped.PaddedLock on each call; no instance is reused.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class c0_2 implements Supplier {
    @Override
    public final Object get() {
        return new Striped.PaddedLock();
    }
}
