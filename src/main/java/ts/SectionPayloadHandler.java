package ts;

import media.TimeAdjuster;
import media.TsPacketBuffer;
import output.OutputSink;

/* Reads the sections of a transport stream table. */
public interface SectionPayloadHandler {
    void init(TimeAdjuster timeAdjuster, OutputSink output, TrackIdSource trackIds);

    /**
     * Each call reads one whole section from the buffer's current position.
     */
    void parseSection(TsPacketBuffer section);
}
