/*
 * Pairs two untyped slots, primary and secondary, whose contents depend on the constructor chosen,
 * and each method casts the slots to the types it expects, so a method works only on a holder
 * built for it. Constructors fill the slots with pairs such as a task owner and record, an event
 * cache and sorted id queue, a reusable byte buffer and its stream, or a program table and a
 * four-byte bit reader. Only get and toString switch on kind. Replies reach writeMessage on
 * another holder through onReply and onFailure.
 */
package app.report;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import binding.ViewBinder;
import callbacks.ActionCallback;
import channel.ChannelHandler;
import channel.CodecChannel;
import channel.DefaultMethodCodec;
import channel.EventSink;
import checks.Checks;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import common.ChannelSetup;
import common.ChannelState;
import common.MethodCallRequest;
import common.WorkTaskExecutor;
import concurrent.TaskQueue;
import crash.CollectionSettings;
import crash.CrashReporter;
import crash.ResourceResolver;
import datasource.EngineAdapter;
import datasource.EngineDelegate;
import datasource.EngineListener;
import executor.CallbackExecutor;
import files.FileCleaner;
import files.FileLister;
import files.ReportFileFilter;
import helpers.FailureRunnable;
import helpers.StringFormatter;
import inject.ProviderSupplier;
import input.KeyboardStateEntry;
import input.TrackedEventId;
import keys.KeyConfig;
import keys.KeyVariant;
import loading.TaskCallback;
import loading.TaskHandle;
import media.BitReader;
import media.TimeAdjuster;
import media.TsPacketBuffer;
import messaging.BinaryChannel;
import messaging.MessageTransport;
import methods.MethodResultSink;
import output.OutputSink;
import packets.DataPacket;
import playlist.ParserFactory;
import playlist.ProviderHolder;
import playlist.RequestBuilder;
import playlist.RequestPair;
import playlist.ResponseInfo;
import pool.ConnectionFactory;
import pool.ConnectionPool;
import pool.DefaultStrategy;
import prefs.KeySupplier;
import prefs.PreferenceStore;
import provide.InstanceProvider;
import provide.ViewHolder;
import queue.ListenerQueue;
import replies.ResultCallback;
import replies.ResultEntry;
import results.LoadResult;
import runnables.SuccessRunnable;
import sessions.CompositeProvider;
import sessions.ConfigProvider;
import sessions.SettingsProvider;
import sessions.StateProvider;
import settings.SettingsController;
import sink.RequestSink;
import sources.ContextFactory;
import sources.SectionSource;
import taskutil.TaskUtils;
import tasks.CrashDataListener;
import tasks.PendingTask;
import text.TextJoiner;
import ts.SectionPayloadHandler;
import ts.TrackIdSource;
import ts.TsProgramTable;
import ts.TsSectionFilter;
import values.ValueHolder;
import video.ErrorEvent;
import video.ServiceWrapper;
import video.VideoEvent;
import viewsupport.ViewFlags;
import work.WorkProcessor;
import work.WorkSpecId;
import workrunners.WorkStartRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.locks.ReentrantLock;

/* Holds two values whose meaning depends on kind. */
public final class TypedHolder implements ChannelHandler, CodecChannel, ResultCallback, EngineListener, InstanceProvider, SectionPayloadHandler, ParserFactory, RequestSink, CrashDataListener {
    /**
     * Type depends on the constructor used; methods cast it unchecked, so a holder built for
     * another purpose fails with ClassCastException.
     */
    public Object primary;
    public Object secondary;
    /**
     * Picks the branch in get and toString and, for the int constructor, what the slots start as;
     * the other methods ignore it.
     */
    public int kind;

    /**
     * Leaves both slots null, so buildKey throws until primary and secondary are set.
     */
    public TypedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Pre-fills the slots by kind: 9 gives an empty pending list in secondary, 25 an event map
     * plus an id queue for pop, and 5 a buffer wrapped by a data stream for serialize; any other
     * kind gets a lock and an insertion-ordered map.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.secondary = new ArrayList();
                return;
            case 25:
                this.primary = new LongSparseArray();
                this.secondary = new PriorityQueue();
                return;
            case 5: {
                // Both slots share one buffer, so bytes written through the stream in secondary
                // are read back from primary; the 512-byte capacity grows as needed.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                return;
            }
            default:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap();
                return;
        }
    }

    public static TypedHolder instance;

    /**
     * Note the order: first goes to secondary and second to primary, the reverse of the
     * four-argument form below.
     */
    public TypedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }

    /**
     * Stores the arguments in order; the trailing flag only selects this overload over the
     * three-argument one.
     */
    public TypedHolder(Object first, Object second, int kind, boolean unused) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 0, used by storeTimestamps and handleRegistrationFailure, which read the owner from
     * secondary and the record from primary; a null owner fails here rather than later.
     */
    public TypedHolder(TaskOwner taskOwner, TaskRecord taskRecord) {
        this.kind = 0;
        this.primary = taskRecord;
        Objects.requireNonNull(taskOwner);
        this.secondary = taskOwner;
    }

    /**
     * Kind 6; the service must be non-null, while the handler is kept as given.
     */
    public TypedHolder(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.ServiceHandler handler) {
        this.kind = 6;
        Objects.requireNonNull(appMeasurementDynamiteService);
        this.secondary = appMeasurementDynamiteService;
        this.primary = handler;
    }

    /**
     * Kind 23: add appends name=value strings to primary, and toString prints them after the
     * owner's simple class name.
     */
    public TypedHolder(Object owner) {
        this.kind = 23;
        this.secondary = owner;
        this.primary = new ArrayList<>();
    }

    /**
     * Kind 2: onMethodCall answers from the map in primary, which starts empty.
     */
    public TypedHolder(ActionCallback actionCallback) {
        this.kind = 2;
        this.secondary = actionCallback;
        this.primary = new HashMap<>();
    }

    /**
     * Kind 18: on API 33 and above the view gets its flags applied before being stored, and the
     * binder's owner is set to this holder.
     */
    public TypedHolder(View view, InputMethodManager inputMethodManager, ViewBinder viewBinder) {
        this.kind = 18;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ViewFlags.applyFlags(view);
        }
        this.secondary = view;
        this.primary = inputMethodManager;
        viewBinder.owner = this;
    }

    /**
     * Kind 8: enqueueWork pairs the processor in primary with the executor in secondary; both are
     * checked non-null up front.
     */
    public TypedHolder(WorkProcessor workProcessor, WorkTaskExecutor workTaskExecutor) {
        this.kind = 8;
        Checks.checkNotNull(workProcessor, "processor");
        Checks.checkNotNull(workTaskExecutor, "workTaskExecutor");
        this.primary = workProcessor;
        this.secondary = workTaskExecutor;
    }

    /**
     * Delegates with a factory constructed from 1.
     */
    public TypedHolder(Context context) {
        this(context, new ContextFactory(1));
    }

    /**
     * Kind 11: keeps the application context rather than the one passed in, so createDelegate
     * never holds a short-lived component context.
     */
    public TypedHolder(Context context, ContextFactory contextFactory) {
        this.kind = 11;
        this.primary = context.getApplicationContext();
        this.secondary = contextFactory;
    }

    /**
     * Kind 22: detects the app's development platform, with primary getting a label and secondary
     * a version or null; both stay null when neither check matches.
     */
    public TypedHolder(ChannelSetup channelSetup) {
        this.kind = 22;
        Context context = channelSetup.context;
        // A nonzero id means the string resource exists; its text becomes the version and no asset
        // check follows.
        int resourceId = ResourceResolver.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (resourceId != 0) {
            this.primary = "Unity";
            String version = context.getResources().getString(resourceId);
            this.secondary = version;
            String message = StringFormatter.concat("Unity Editor version is: ", version);
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            return;
        }
        // Only whether the asset opens matters: the stream is closed at once and the label is set
        // with no version, while an IOException falls through to the null slots.
        if (context.getAssets() != null) {
            try {
                InputStream open = context.getAssets().open("flutter_assets/NOTICES.Z");
                if (open != null) {
                    open.close();
                }
                this.primary = "Flutter";
                this.secondary = null;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
                return;
            } catch (IOException unused) {
            }
        }
        // Reached when neither the resource nor the asset was found.
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Kind 3: creates a method channel named for platform views with the default codec and routes
     * its calls to a callback constructed from this holder and 9.
     */
    public TypedHolder(MessageTransport messageTransport) {
        this.kind = 3;
        ActionCallback actionCallback = new ActionCallback(this, 9);
        WorkTaskExecutor channel = new WorkTaskExecutor(messageTransport, "flutter/platform_views", DefaultMethodCodec.INSTANCE, null, 4);
        this.primary = channel;
        channel.setHandler(actionCallback);
    }

    /**
     * Kind 15: parseSection copies each 4-byte entry into the reader's array and decodes bits from
     * it, so that array must stay exactly 4 bytes.
     */
    public TypedHolder(TsProgramTable tsProgramTable) {
        this.kind = 15;
        this.secondary = tsProgramTable;
        this.primary = new BitReader(new byte[4], 4);
    }

    @Override
    public final TaskHandle createChannel(ProviderHolder holder, ResponseInfo info) {
        // Throws NullPointerException when primary is null; otherwise the request carries the
        // holder-info pair and the list in secondary, with the flag false.
        Objects.requireNonNull((RequestBuilder) this.primary);
        RequestPair requestPair = new RequestPair(holder, info);
        return new MethodCallRequest(requestPair, (List) this.secondary, false);
    }

    @Override
    public final EngineDelegate createDelegate() {
        // Asks the factory in secondary for a delegate and wraps it with the application context
        // kept in primary.
        EngineDelegate delegate = ((ContextFactory) this.secondary).createDelegate();
        Context context = (Context) this.primary;
        return new EngineAdapter(context, delegate);
    }

    /**
     * Sends queued events from secondary, in order, to the sink at primary's target; with no sink
     * set the queue is kept for a later call.
     */
    public final void dispatchPending() {
        if (this.primary == null) {
            return;
        }
        ArrayList pending = (ArrayList) this.secondary;
        for (Object next : pending) {
            // Error events go out through error with code VideoError and the event's message;
            // every other entry is sent as a success.
            if (next instanceof ErrorEvent) {
                ErrorEvent errorEvent = (ErrorEvent) next;
                ServiceWrapper serviceWrapper = (ServiceWrapper) this.primary;
                ((EventSink) serviceWrapper.target).error("VideoError", errorEvent.message, null);
                continue;
            }
            ServiceWrapper serviceWrapper = (ServiceWrapper) this.primary;
            ((EventSink) serviceWrapper.target).success((VideoEvent) next);
        }
        // Clearing after the loop avoids changing the list while iterating it; if the sink throws,
        // the exception skips this line and every entry stays queued.
        pending.clear();
    }

    /**
     * Appends the joined name, "=" and value text; a null value becomes "null" through
     * String.valueOf.
     */
    public final void add(Object value, String name) {
        String entry = TextJoiner.join(name, "=", String.valueOf(value));
        ((ArrayList) this.primary).add(entry);
    }

    /**
     * Builds a start request for the processor in primary with the given reason and the flag
     * false, and submits it to the executor in secondary.
     */
    public final void enqueueWork(WorkSpecId workSpecId, int reason) {
        Checks.checkNotNull(workSpecId, "workSpecId");
        WorkStartRequest request = new WorkStartRequest((WorkProcessor) this.primary, workSpecId, false, reason);
        ((WorkTaskExecutor) this.secondary).submit(request);
    }

    /**
     * Records this task's source id and timestamp in the module cache, then saves every cached
     * pair to the uri store; ensureReady runs before each cache access.
     */
    public final void storeTimestamps() {
        ServiceRegistry serviceRegistry = ((TaskOwner) this.secondary).registry;
        ModuleCache moduleCache = serviceRegistry.moduleCache;
        ServiceRegistry.ensureReady(moduleCache);
        SparseArray<Long> entries = moduleCache.entries();
        TaskRecord taskRecord = (TaskRecord) this.primary;
        // put replaces any existing timestamp for the same id, so each source keeps only the last
        // value written.
        entries.put(taskRecord.sourceId, taskRecord.timestamp);
        ServiceRegistry.ensureReady(moduleCache);
        // The arrays follow the SparseArray's ascending key order, so sources[i] pairs with
        // timestamps[i].
        int[] sources = new int[entries.size()];
        long[] timestamps = new long[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            sources[i] = entries.keyAt(i);
            timestamps[i] = entries.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        moduleCache.uriStore.save(bundle);
    }

    /**
     * Sorts a registration failure into one of three outcomes and updates the owner's retry state;
     * registering is cleared before anything else.
     */
    public final void handleRegistrationFailure(Throwable th) {
        TaskOwner taskOwner = (TaskOwner) this.secondary;
        taskOwner.checkState();
        taskOwner.registering = false;
        ServiceRegistry serviceRegistry = taskOwner.registry;
        boolean classify = serviceRegistry.config.isEnabled(null, FeatureFlags.ERROR_TYPES);
        // 1 retries later, 2 retries with a growing delay, 3 drops the record
        int category = 2;
        // With classification, IllegalStateException, a garbage collected message or
        // ServiceUnavailableException give 1, also setting backgroundBlocked when the message
        // mentions Background; a SecurityException not ending in READ_DEVICE_CONFIG gives 3;
        // anything else, or a null message, stays 2.
        if (classify) {
            String message = th.getMessage();
            taskOwner.backgroundBlocked = false;
            if (message != null) {
                if (!(th instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        category = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        taskOwner.backgroundBlocked = true;
                    }
                    category = 1;
                }
            }
        }
        // Shifts to 0, 1 or 2, so the branches below test 0 for retry later, 1 for backoff and
        // anything else for drop.
        category--;
        TaskRecord taskRecord = (TaskRecord) this.primary;
        MonitorLog log = serviceRegistry.log;
        if (category != 0) {
            if (category != 1) {
                // Drop: logs an error, still stores the timestamps, resets the delay to 1 and
                // moves the owner on to the next record.
                ServiceRegistry.ensureLoggerReady(log);
                LogArg appId = MonitorLog.safeArg(serviceRegistry.appInfo().appId());
                log.error.report(appId, th, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                storeTimestamps();
                taskOwner.retryDelaySeconds = 1;
                taskOwner.processNext();
                return;
            }
            // Backoff: the record is queued again first; once the delay exceeds the configured
            // maximum, it resets to 1 and no retry is scheduled, so the record stays pending.
            taskOwner.pendingRecords().add(taskRecord);
            if (taskOwner.retryDelaySeconds > (Integer) FeatureFlags.MAX_RETRY_DELAY.get(null)) {
                taskOwner.retryDelaySeconds = 1;
                ServiceRegistry.ensureLoggerReady(log);
                LogArg appId = MonitorLog.safeArg(serviceRegistry.appInfo().appId());
                LogArg error = MonitorLog.safeArg(th.toString());
                log.warning.report(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }
            ServiceRegistry.ensureLoggerReady(log);
            LogArg appId = MonitorLog.safeArg(serviceRegistry.appInfo().appId());
            LogArg delay = MonitorLog.safeArg(String.valueOf(taskOwner.retryDelaySeconds));
            LogArg error = MonitorLog.safeArg(th.toString());
            log.warning.reportDetailed("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error);
            // The retry task is created once and then reused. Example: successive failures
            // schedule 1000, 2000, 4000 and 8000 ms, doubling after each schedule.
            if (taskOwner.retryTask == null) {
                taskOwner.retryTask = new DelayedTask(taskOwner, serviceRegistry, 1);
            }
            // Multiplying by the long 1000L converts seconds to milliseconds in long arithmetic,
            // avoiding int overflow.
            taskOwner.retryTask.schedule(taskOwner.retryDelaySeconds * 1000L);
            taskOwner.retryDelaySeconds *= 2;
            return;
        }
        // Retry later: resets the delay and queues the record again without scheduling anything.
        ServiceRegistry.ensureLoggerReady(log);
        LogArg appId = MonitorLog.safeArg(serviceRegistry.appInfo().appId());
        LogArg error = MonitorLog.safeArg(th.toString());
        log.warning.report(appId, error, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        taskOwner.retryDelaySeconds = 1;
        taskOwner.pendingRecords().add(taskRecord);
    }

    /**
     * Status 0 posts the value to the callback as a success, and any other status posts a failure
     * carrying that status; both run through the executor in secondary.
     */
    public final void deliverResult(LoadResult loadResult) {
        int status = loadResult.status;
        CallbackExecutor executor = (CallbackExecutor) this.secondary;
        TaskCallback callback = (TaskCallback) this.primary;
        if (status == 0) {
            executor.execute(new SuccessRunnable(callback, loadResult.value, 3, false));
            return;
        }
        executor.execute(new FailureRunnable(callback, status));
    }

    /**
     * Removes and returns the cached event for the id, first discarding every queued id below it
     * along with its event. Example: queue 3, 5, 8 and id 5 drops 3, polls 5 and leaves 8. An id
     * never stored returns null.
     */
    public final MotionEvent pop(TrackedEventId trackedEventId) {
        PriorityQueue queue;
        LongSparseArray events;
        long id;
        while (true) {
            queue = (PriorityQueue) this.secondary;
            boolean empty = queue.isEmpty();
            events = (LongSparseArray) this.primary;
            id = trackedEventId.id;
            // The priority queue gives the smallest id at peek, so the loop stops at the first id
            // not below the target.
            if (empty || (Long) queue.peek() >= id) {
                break;
            }
            events.remove((Long) queue.poll());
        }
        // Polls only when the head matches, so a missing id leaves larger ids queued.
        if (!queue.isEmpty() && ((Long) queue.peek()).longValue() == id) {
            queue.poll();
        }
        MotionEvent event = (MotionEvent) events.get(id);
        events.remove(id);
        return event;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 13:
                return new SettingsController((SettingsProvider) ((ProviderSupplier) this.primary).get(), (ValueHolder) ((ViewHolder) this.secondary).value);
            case 17:
                return new PreferenceStore((Context) ((ServiceWrapper) this.primary).target, ((KeySupplier) this.secondary).get());
            case 12:
                return new CompositeProvider((ConfigProvider) ((ProviderSupplier) this.primary).get(), (StateProvider) ((ProviderSupplier) this.secondary).get());
            default:
                return new ConnectionPool(new RequestBuilder(16), new ListenerQueue(16), DefaultStrategy.DEFAULT, (ConnectionFactory) ((ServiceWrapper) this.primary).get(), (ProviderSupplier) this.secondary);
        }
    }

    /**
     * Size and variant must both be set; size is checked first, so a holder missing both reports
     * the size.
     */
    public final KeyConfig buildKey() throws GeneralSecurityException {
        if (this.primary == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.secondary != null) {
            return new KeyConfig((Integer) this.primary, (KeyVariant) this.secondary);
        }
        throw new GeneralSecurityException("Variant is not set");
    }

    /**
     * Accepts only 16 or 32 and stores it boxed in primary for buildKey; any other size, for
     * example 24, throws and leaves primary unchanged.
     */
    public final void keySize(int size) throws InvalidAlgorithmParameterException {
        if (size == 16 || size == 32) {
            this.primary = size;
            return;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size));
    }

    @Override
    public final void onFailure(Exception exception) {
        ArrayList reply = com.google.android.gms.internal.measurement.ErrorReply.wrap(exception);
        ((TypedHolder) this.secondary).writeMessage(reply);
    }

    @Override
    public final void onMethodCall(MethodCallRequest methodCallRequest, MethodResultSink methodResultSink) {
        ActionCallback actionCallback = (ActionCallback) this.secondary;
        if (actionCallback.state == null) {
            methodResultSink.success((Map) this.primary);
            return;
        }
        String method = (String) methodCallRequest.method;
        if (!method.equals("getKeyboardState")) {
            methodResultSink.notImplemented();
            return;
        }
        try {
            // The unmodifiable wrapper is a view, so later changes to the entry's values show in
            // the returned map; an IllegalStateException here becomes an error reply with code
            // error.
            this.primary = Collections.unmodifiableMap(((KeyboardStateEntry) ((ChannelState) actionCallback.state).items[0]).values);
        } catch (IllegalStateException e) {
            methodResultSink.error("error", e.getMessage(), null);
            return;
        }
        methodResultSink.success((Map) this.primary);
    }

    @Override
    public final void onReply(Object reply) {
        ResultEntry resultEntry = (ResultEntry) reply;
        ArrayList entries = (ArrayList) this.primary;
        entries.add(0, resultEntry);
        ((TypedHolder) this.secondary).writeMessage(entries);
    }

    @Override
    public final void init(TimeAdjuster timeAdjuster, OutputSink outputSink, TrackIdSource trackIdSource) {
        // Nothing to set up.
    }

    @Override
    public final void parseSection(TsPacketBuffer tsPacketBuffer) {
        if (tsPacketBuffer.readByte() != 0 || (tsPacketBuffer.readByte() & 128) == 0) {
            return;
        }
        tsPacketBuffer.skipBytes(6);
        // Integer division drops a trailing partial entry. Example: 14 bytes left gives 3 entries
        // and leaves 2 bytes unread.
        int entryCount = tsPacketBuffer.available() / 4;
        for (int i = 0; i < entryCount; i++) {
            BitReader bitReader = (BitReader) this.primary;
            tsPacketBuffer.readFully(bitReader.data, 0, 4);
            bitReader.setPosition(0);
            // Each entry is a 16-bit number, 3 skipped bits and a 13-bit id; the reader is rewound
            // per entry, so position never carries over.
            int programNumber = bitReader.readBits(16);
            bitReader.skipBits(3);
            // Entries numbered 0 are skipped; the others add a filter for their id only when none
            // exists, and count rises only for new ids.
            if (programNumber == 0) {
                bitReader.skipBits(13);
            } else {
                int sectionId = bitReader.readBits(13);
                if (((TsProgramTable) this.secondary).sections.get(sectionId) == null) {
                    ((TsProgramTable) this.secondary).sections.put(sectionId, new TsSectionFilter(new SectionSource((TsProgramTable) this.secondary, sectionId)));
                    ((TsProgramTable) this.secondary).count++;
                }
            }
        }
        // Unless the table's mode is 2, the filter at key 0 is removed after every parse.
        if (((TsProgramTable) this.secondary).mode != 2) {
            ((TsProgramTable) this.secondary).sections.remove(0);
        }
    }

    /**
     * Reuses one buffer, and reset discards the previous packet. Name and type are written with a
     * zero byte after each, writeBytes keeping only each char's low 8 bits, then two 8-byte
     * big-endian longs and the body.
     */
    public final byte[] serialize(DataPacket dataPacket) {
        ((ByteArrayOutputStream) this.primary).reset();
        try {
            DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
            dataOutputStream.writeBytes(dataPacket.name);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeBytes(dataPacket.type);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(dataPacket.timestamp);
            dataOutputStream.writeLong(dataPacket.id);
            dataOutputStream.write(dataPacket.body);
            dataOutputStream.flush();
            // toByteArray returns a fresh copy, so the next call's reset does not alter it; an
            // IOException is rethrown unchecked.
            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final PendingTask sendCachedReports(Object obj) {
        Boolean value = (Boolean) obj;
        CrashReporter crashReporter = (CrashReporter) this.secondary;
        if (!value) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            ReportFileFilter filter = CrashReporter.reportFileFilter;
            for (File file : FileLister.asList(crashReporter.fileStore.directory.listFiles(filter))) {
                file.delete();
            }
            FileLister fileLister = crashReporter.dataManager.cleaner.lister;
            FileCleaner.deleteAll(FileLister.asList(fileLister.reportsDir.listFiles()));
            FileCleaner.deleteAll(FileLister.asList(fileLister.pendingDir.listFiles()));
            FileCleaner.deleteAll(FileLister.asList(fileLister.archivedDir.listFiles()));
            crashReporter.deletionTask.complete(null);
            return TaskUtils.completed(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean collectionAllowed = value;
        CollectionSettings collectionSettings = crashReporter.collectionSettings;
        if (!collectionAllowed) {
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        collectionSettings.grantTask.complete(null);
        TaskQueue background = crashReporter.executors.background;
        TaskCallback taskCallback = new TaskCallback(this);
        return ((PendingTask) this.primary).continueWith(background, taskCallback);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 23:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final TaskHandle createStream() {
        return new MethodCallRequest(((RequestBuilder) this.primary).createStream(), (List) this.secondary, false);
    }

    @Override
    public final void writeMessage(Object message) {
        ByteBuffer buffer = ((ChannelSetup) this.secondary).channel.codec.encode(message);
        ((BinaryChannel) this.primary).send(buffer);
    }
}
