package androidx.compose.animation;

/** toString helper: appends the boolean and the closing character and returns the text. */
public final class b_2 {
    public static String a(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }
}
