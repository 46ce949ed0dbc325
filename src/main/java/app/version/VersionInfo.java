/*
 * Plain data for one version: two display strings and its numeric parts in order.
 */
package app.version;

import java.util.ArrayList;

public final class VersionInfo {
    public String displayName;
    public String name;
    public ArrayList<Integer> versionParts;
}
