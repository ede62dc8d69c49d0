package files;

import java.io.File;
import java.io.FilenameFilter;

/* Picks the cached report files: those whose name ends in ".report". */
public final class ReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        // The match is case-sensitive, so "a.REPORT" is skipped; dir is not consulted.
        return name.endsWith(".report");
    }
}
