/*
 * Holds an event's name, attribute map, source config and payload in public final fields, with
 * getters returning two of them directly; the map reference is stored exactly as passed in.
 */
package app.report;

import java.util.Map;

public final class EventRecord {
    public final String name;
    public final Map attributes;
    public final ReportConfig source;
    public final com.google.android.gms.internal.measurement.EventPayload payload;

    public EventRecord(String name, Map attributes, ReportConfig source, com.google.android.gms.internal.measurement.EventPayload payload) {
        this.name = name;
        this.attributes = attributes;
        this.source = source;
        this.payload = payload;
    }

    public final String getName() {
        return this.name;
    }

    public final com.google.android.gms.internal.measurement.EventPayload getPayload() {
        return this.payload;
    }
}
