/*
 * Deletes each listed file or folder recursively, removing children before their parents.
 */
package files;

import java.io.File;
import java.util.List;

/* Deletes report files and folders. */
public final class FileCleaner {
    public FileLister lister;

    public static void deleteAll(List<File> files) {
        for (File file : files) {
            delete(file);
        }
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
