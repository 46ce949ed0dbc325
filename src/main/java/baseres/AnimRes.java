package baseres;

/**
 * Animation resource ids of the app package, read by field name.
 */
public final class AnimRes {
    public static int enter_bottom = com.torlanix.R.anim.enter_bottom;
    public static int enter_right = com.torlanix.R.anim.enter_right;
    public static int none_anim = com.torlanix.R.anim.none_anim;
}
