/*
 * A filename filter that defers each decision to InstrumentUtility.c, passing the directory and
 * name through unchanged.
 */
package app.crypto;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return InstrumentUtility.c(file, str);
    }
}
