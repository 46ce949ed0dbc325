package com.quasatra.app.androiduicore.presentation.element.utils;

import java.util.List;

/**
 * Builds a string from a prefix, the string form of a list and a suffix.
 */
public final class StringListJoiner {
    /**
     * A null prefix makes the StringBuilder constructor throw; a null list or suffix is appended
     * as the text "null".
     */
    public static String join(String start, List list, String end) {
        return new StringBuilder(start).append(list).append(end).toString();
    }
}
