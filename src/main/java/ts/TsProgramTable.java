package ts;

import android.util.SparseArray;

/* A transport stream's section filters by program id, how many were added, and its mode. */
public final class TsProgramTable {
    /**
     * The keys are program ids, for example 0x101. Each id gets at most one filter.
     */
    public final SparseArray<TsSectionFilter> sections = new SparseArray<>();
    public int count;
    public int mode;
}
