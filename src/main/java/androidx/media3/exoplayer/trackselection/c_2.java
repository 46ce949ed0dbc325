/*
 * Comparator whose behaviour is fixed by the integer given at construction. With 0 it compares
 * Integers using DefaultTrackSelector's ordering, and any other value compares instrument crash
 * data.
 */
package androidx.media3.exoplayer.trackselection;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.Comparator;

public final class c_2 implements Comparator {
    // Selects which comparison compare() performs
    public final int a;

    public c_2(int a) {
        this.a = a;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return DefaultTrackSelector.f((Integer) obj, (Integer) obj2);
            default:
                return ((CrashHandler.Companion) null).b((InstrumentData) obj, (InstrumentData) obj2);
        }
    }
}
