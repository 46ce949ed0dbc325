/*
 * A filename filter that hands each directory and name to InstrumentUtility.a and returns its
 * answer unchanged.
 */
package app.crypto;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return InstrumentUtility.a(file, str);
    }
}
