package androidx.activity;

/** Shrunk toString helper: appends the last int field and the closing char, then builds the string. */
public final class a_2 {
    public static String a(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }
}
