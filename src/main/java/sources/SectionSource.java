package sources;

import ts.TsProgramTable;

/* The sections of one program id in a table. */
public final class SectionSource {
    public final TsProgramTable table;
    public final int id;

    /**
     * id is the program id this source filters, for example 0x101 in the test.
     */
    public SectionSource(TsProgramTable table, int id) {
        this.table = table;
        this.id = id;
    }
}
