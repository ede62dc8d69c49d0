package com.google.android.gms.internal.measurement;

/* Stand-in for the measurement library's event payload type; it carries nothing here. */
public final class EventPayload {
}
