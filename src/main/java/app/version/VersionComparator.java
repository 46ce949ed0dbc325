/*
 * Compares two VersionInfo objects part by part over the longer of their two part lists. It stops
 * at the first index where the parts differ. The result is second minus first, which sorts newer
 * versions first.
 */
package app.version;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders versions from newest to oldest; a missing part counts as 0.
 */
public final class VersionComparator implements Comparator {

    public final AppVersionChecker owner;

    public VersionComparator(AppVersionChecker checker) {
        owner = checker;
    }

    @Override
    public final int compare(Object first, Object second) {
        ArrayList firstParts = ((VersionInfo) first).versionParts;
        ArrayList secondParts = ((VersionInfo) second).versionParts;
        int result = 0;
        // Iterating to the longer size lets extra trailing parts decide the order.
        int maxSize = firstParts.size() > secondParts.size() ? firstParts.size() : secondParts.size();
        for (int index = 0; index < maxSize; ++index) {
            this.owner.getClass();
            // A part beyond the end of a list counts as 0, so [1, 0] and [1] compare equal and
            // return 0.
            Integer firstValue = AppVersionChecker.hasIndex(index, firstParts) ? (Integer) firstParts.get(index) : 0;
            Integer secondValue = AppVersionChecker.hasIndex(index, secondParts) ? (Integer) secondParts.get(index) : 0;
            if (firstValue.equals(secondValue)) continue;
            // Example: first [1, 2] and second [1, 10] differ at index 1, giving 10 - 2 = 8. A
            // positive result places first after second, so the newer version comes first.
            result = secondValue - firstValue;
            break;
        }
        return result;
    }
}
