package files;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/* The crash reporter's folders: cached reports, reports, pending and archived ones. */
public final class FileLister {
    public File directory;
    public File reportsDir;
    public File pendingDir;
    public File archivedDir;

    public static <T> List<T> asList(T[] items) {
        // A null array, which listFiles gives on failure, yields an empty list. Otherwise the list
        // is a fixed-size view of the array.
        return items == null ? Collections.emptyList() : Arrays.asList(items);
    }
}
