package ts;

import sources.SectionSource;

/* Filters the sections of one program. */
public final class TsSectionFilter {
    public final SectionSource source;

    public TsSectionFilter(SectionSource source) {
        // The source says which program id this filter serves.
        this.source = source;
    }
}
