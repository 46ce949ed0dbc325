/*
 * Supplier that creates a fresh ReentrantReadWriteLock on every get() call, so no two calls share
 * a lock.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class a0_2 implements Supplier {
    @Override
    public final Object get() {
        return new ReentrantReadWriteLock();
    }
}
