package com.google.android.gms.internal.measurement;

/* Stand-in for the measurement library's handler type that kind 6 keeps; it does nothing here. */
public final class ServiceHandler {
}
