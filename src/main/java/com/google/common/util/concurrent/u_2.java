/*
 * Function that casts its argument to a Constructor and returns what FuturesGetChecked.a gives for
 * it; other argument types fail the cast.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;

public final class u_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        Object result = FuturesGetChecked.a((Constructor) obj);
        return result;
    }
}
