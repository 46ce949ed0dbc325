/*
 * A filename filter whose test depends on the kind given at construction.
 */
package app.crypto;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class CpuFileFilter implements FilenameFilter {
    public final int kind;

    public CpuFileFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // Kind 0 delegates to InstrumentUtility.b; any other kind accepts only whole names of cpu
        // followed by digits, such as cpu0 or cpu12, so cpufreq fails.
        switch (this.kind) {
            case 0:
                return InstrumentUtility.b(file, str);
            default:
                return Pattern.matches("cpu[0-9]+", str);
        }
    }
}
