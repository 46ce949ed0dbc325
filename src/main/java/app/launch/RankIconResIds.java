/*
 * A single static, non-final id for the rank_icons resource, read as an int.
 */
package app.launch;

public final class RankIconResIds {
    public static int rank_icons = 2130903046;
}
