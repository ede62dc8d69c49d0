/*
 * Tests TypedHolder as a registration callback for a TaskOwner: storing trigger timestamps and
 * reacting to failures. processNext hands the head pending record to the ad services manager,
 * which keeps each trigger and callback, and failNext fails the last callback. Failures are sorted
 * into retriable ones that wait with the delay reset, refused callers whose record is dropped, and
 * others that back off; a feature flag turns the sorting off.
 */
package app.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TriggerRegistrationTest {
    /* A failure that is known by its class name. */
    static final class ServiceUnavailableException extends Exception {
        ServiceUnavailableException() {
            super("unavailable");
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh owner whose registry
     * already has an app id.
     */
    private final TaskOwner owner = new TaskOwner();

    {
        owner.registry = new ServiceRegistry();
        owner.registry.appId = "app";
    }

    /* Hands on the next pending record and fails its registration. */
    private void failNext(Throwable failure) {
        owner.processNext();
        List<Object> callbacks = owner.adServices.callbacks;
        ((TypedHolder) callbacks.get(callbacks.size() - 1)).handleRegistrationFailure(failure);
    }

    @Test
    public void storeTimestampsReplacesBySourceAndSavesParallelArrays() {
        // Records with the same source replace each other: source 3 stores 30 and later 31, so one
        // entry per source remains.
        new TypedHolder(owner, new TaskRecord(3, 30, "a")).storeTimestamps();
        new TypedHolder(owner, new TaskRecord(1, 10, "b")).storeTimestamps();
        new TypedHolder(owner, new TaskRecord(3, 31, "c")).storeTimestamps();
        Bundle saved = owner.registry.moduleCache.uriStore.saved;
        // Sources and timestamps are saved as two index-aligned arrays, ordered by source and not
        // by insertion: 1 with 10, then 3 with 31.
        assertArrayEquals(new int[] {1, 3}, saved.getIntArray("uriSources"));
        assertArrayEquals(new long[] {10, 31}, saved.getLongArray("uriTimestamps"));
    }

    @Test
    public void retriableFailuresWaitWithDelayReset() {
        TaskRecord record = new TaskRecord(1, 10, "t");
        owner.pendingRecords().add(record);
        // Two of these failures are recognised by their message text and one by its class name.
        for (Exception failure : List.of(new IllegalStateException("Background start"), new RuntimeException("binder garbage collected"), new ServiceUnavailableException())) {
            owner.retryDelaySeconds = 8;
            failNext(failure);
            // Only the background-start failure sets backgroundBlocked; the others leave it false.
            assertEquals(failure.getMessage().contains("Background"), owner.backgroundBlocked);
            // Each retriable failure resets the delay from 8 to 1 and keeps the record pending.
            assertEquals(1, owner.retryDelaySeconds);
            assertEquals(List.of(record), List.copyOf(owner.pendingRecords()));
        }
        // After a minute there are three triggers, one per failNext call, so the waits registered
        // nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(3, owner.adServices.triggers.size());
    }

    @Test
    public void securityFailureDropsRecordAndHandsOnNext() {
        owner.pendingRecords().add(new TaskRecord(4, 40, "dropped"));
        owner.pendingRecords().add(new TaskRecord(5, 50, "next"));
        owner.retryDelaySeconds = 4;
        // A refusal saying the caller is not allowed drops the head record, saves its source 4,
        // resets the delay, hands on the next record at once and logs an error under MonitorLog.
        failNext(new SecurityException("Caller is not allowed"));
        assertEquals(List.of("dropped", "next"), owner.adServices.triggers);
        assertTrue(owner.pendingRecords().isEmpty());
        assertEquals(1, owner.retryDelaySeconds);
        assertArrayEquals(new int[] {4}, owner.registry.moduleCache.uriStore.saved.getIntArray("uriSources"));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("MonitorLog").get(0).type);
    }

    @Test
    public void otherFailuresBackOffUntilTheMaximumDelay() {
        owner.pendingRecords().add(new TaskRecord(1, 10, "t"));
        // A security failure with other text counts as an ordinary failure: the delay doubles from
        // 1 to 2 and the record stays pending.
        failNext(new SecurityException("needs READ_DEVICE_CONFIG"));
        assertEquals(2, owner.retryDelaySeconds);
        assertFalse(owner.pendingRecords().isEmpty());
        // The retry fires after the old delay of 1 second: nothing at 999 ms, a second trigger at
        // exactly 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(1, owner.adServices.triggers.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, owner.adServices.triggers.size());

        // When the delay is already 65, a failure resets it to 1 with no retry: five minutes pass
        // without a new trigger although the record stays pending.
        owner.retryDelaySeconds = 65;
        failNext(new RuntimeException());
        assertEquals(1, owner.retryDelaySeconds);
        assertFalse(owner.pendingRecords().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, owner.adServices.triggers.size());
    }

    @Test
    public void withoutErrorTypesEveryFailureBacksOff() {
        // With ERROR_TYPES off, even a background-start failure is ordinary: the delay doubles and
        // the backgroundBlocked flag set beforehand is left as it was.
        owner.registry.config.values.put(FeatureFlags.ERROR_TYPES, false);
        owner.pendingRecords().add(new TaskRecord(1, 10, "t"));
        owner.backgroundBlocked = true;
        failNext(new IllegalStateException("Background start"));
        assertEquals(2, owner.retryDelaySeconds);
        assertTrue(owner.backgroundBlocked);
    }
}
