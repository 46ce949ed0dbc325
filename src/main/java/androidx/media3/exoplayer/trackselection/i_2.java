package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;
import java.util.List;

/**
 * Comparator over lists of text track selections that hands the whole ordering to TextTrackInfo's
 * selection comparison.
 */
public final class i_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.TextTrackInfo.compareSelections((List) obj, (List) obj2);
    }
}
