package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.util.ArrayList;

/* Stand-in for the library helper that turns an exception into a channel's error reply. */
public final class ErrorReply {
    public static ArrayList wrap(Throwable error) {
        ArrayList reply = new ArrayList(3);
        reply.add(error.getClass().getSimpleName());
        reply.add(error.getMessage());
        reply.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return reply;
    }
}
