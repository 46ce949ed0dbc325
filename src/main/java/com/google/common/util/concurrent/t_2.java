/*
 * Function that casts its argument to a List and returns FuturesGetChecked.c of it; an argument
 * that is not a List throws ClassCastException.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.util.List;

public final class t_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        Object result = FuturesGetChecked.c((List) obj);
        return result;
    }
}
