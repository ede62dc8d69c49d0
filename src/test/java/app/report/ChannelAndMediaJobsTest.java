/*
 * Checks TypedHolder's channel, input, media and parser jobs under Robolectric. Each test builds
 * holders with different constructor arguments and asserts on what reaches sinks, channels, tables
 * and views. A shared Answers list records every success, error and notImplemented reply in
 * arrival order, so a whole sequence can be compared in one assertion. Several tests seed or read
 * the holder's primary and secondary fields directly.
 */
package app.report;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.view.View;

import binding.ViewBinder;
import callbacks.ActionCallback;
import channel.*;
import common.*;
import datasource.EngineAdapter;
import input.*;
import media.TsPacketBuffer;
import messaging.*;
import methods.MethodResultSink;
import packets.DataPacket;
import playlist.*;
import replies.ResultEntry;
import ts.TsProgramTable;
import video.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelAndMediaJobsTest {
    /* Keeps what each method call or event was answered with. */
    static final class Answers extends ArrayList<Object> implements MethodResultSink, EventSink {
        public void success(Object result) {
            add(result);
        }

        /**
         * A null details argument shows as null in the text, as the video test's
         * VideoError:lost:null expects.
         */
        public void error(String code, String message, Object details) {
            add(code + ":" + message + ":" + details);
        }

        public void notImplemented() {
            add("notImplemented");
        }
    }

    /**
     * getKeyboardState is answered with the responder's pressed-key map, and setKeyboardState with
     * notImplemented.
     */
    @Test
    public void keyboardStateAnswersFirstRespondersKeys() {
        KeyboardStateEntry keyboard = new KeyboardStateEntry();
        keyboard.values.put(65L, 97L);
        ChannelState state = new ChannelState();
        state.items = new KeyboardResponder[] {keyboard};
        Answers sink = new Answers();
        TypedHolder holder = new TypedHolder(new ActionCallback(state, 0));
        holder.onMethodCall(new MethodCallRequest("getKeyboardState", null, false), sink);
        holder.onMethodCall(new MethodCallRequest("setKeyboardState", null, false), sink);
        // With no state and a null request, the holder still answers, with an empty map rather
        // than an error; the map it answers must be unmodifiable.
        new TypedHolder(new ActionCallback(null, 0)).onMethodCall(null, sink);
        assertEquals(List.of(Map.of(65L, 97L), "notImplemented", Map.of()), sink);
        assertThrows(UnsupportedOperationException.class, ((Map) sink.get(0))::clear);
    }

    @Test
    public void replyWritingSendsEncodedEntriesAndErrors() {
        List<String> sent = new ArrayList<>();
        ChannelSetup setup = new ChannelSetup();
        setup.channel = new WorkTaskExecutor(null, "replies", DefaultMethodCodec.INSTANCE, null, 0);
        BinaryChannel reply = bytes -> sent.add(StandardCharsets.UTF_8.decode(bytes).toString());
        TypedHolder result = new TypedHolder(new ArrayList<>(List.of("held")), new TypedHolder(reply, setup, 0, true), 0, true);
        // A reply goes out as one JSON list: the entry's fields as a nested list, then the held
        // item, with a null field kept as null.
        result.onReply(new ResultEntry(1, "one", null));
        // A failure goes out as the exception's simple class name, its message, and text giving
        // the cause and the stack trace.
        result.onFailure(new IllegalArgumentException("bad"));
        assertEquals("[[1,\"one\",null],\"held\"]", sent.get(0));
        assertTrue(sent.get(1).startsWith("[\"IllegalArgumentException\",\"bad\",\"Cause: null, Stacktrace: java.lang.IllegalArgumentException: bad"));
    }

    @Test
    public void platformViewsChannelHasCodecAndHandler() {
        MessageTransport transport = new MessageTransport() {
        };
        // Building a holder from a transport opens the platform views channel on that transport,
        // with the default codec and a callback whose state is the holder itself.
        TypedHolder holder = new TypedHolder(transport);
        WorkTaskExecutor channel = (WorkTaskExecutor) holder.primary;
        assertEquals("flutter/platform_views", channel.name);
        assertSame(transport, channel.transport);
        assertSame(DefaultMethodCodec.INSTANCE, channel.codec);
        assertSame(holder, ((ActionCallback) channel.handler).state);
    }

    @Test
    public void videoEventsWaitForSinkThenGoOnceInOrder() {
        // Events queued in the holder's list wait while no sink is set. Once a sink is set, a
        // dispatch sends them once each in order, and an ErrorEvent becomes an error with code
        // VideoError.
        TypedHolder holder = new TypedHolder(9);
        VideoEvent event = new VideoEvent();
        ((List) holder.secondary).addAll(List.of(event, new ErrorEvent("lost")));
        holder.dispatchPending();
        Answers sink = new Answers();
        holder.primary = new ServiceWrapper(sink);
        holder.dispatchPending();
        // A second dispatch must add nothing more.
        holder.dispatchPending();
        assertEquals(List.of(event, "VideoError:lost:null"), sink);
    }

    @Test
    public void popReturnsKeptEventAndDropsLowerIds() {
        // Primary holds events by id and secondary a priority queue of the kept ids; popping an id
        // returns its event and drops lower ids together with their events.
        TypedHolder holder = new TypedHolder(25);
        LongSparseArray<MotionEvent> events = (LongSparseArray) holder.primary;
        for (long id = 1; id <= 3; id++) {
            events.put(id, MotionEvent.obtain(0, id, 0, 0, 0, 0));
            ((PriorityQueue) holder.secondary).add(id);
        }
        assertEquals(2, holder.pop(new TrackedEventId(2)).getEventTime());
        // Id 1 was dropped by the pop of id 2, so this gives null.
        assertNull(holder.pop(new TrackedEventId(1)));
        assertEquals(3, holder.pop(new TrackedEventId(3)).getEventTime());
        assertEquals(0, events.size());
    }

    @Test
    public void handwritingViewBindsHolderAndTurnsAutoHandwritingOff() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Set on first, so the assertion shows that the holder's constructor turns it off.
        view.setAutoHandwritingEnabled(true);
        ViewBinder binder = new ViewBinder();
        TypedHolder holder = new TypedHolder(view, null, binder);
        assertSame(holder, binder.owner);
        assertFalse(view.isAutoHandwritingEnabled());
    }

    /* Header, then programs 1 and 2 on id 0x101, program 0 on 0x102, program 3 on id 0, and 3 stray bytes. */
    private static final byte[] SECTION = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0,
        0, 1, (byte) 0xE1, 1, 0, 2, (byte) 0xE1, 1, 0, 0, (byte) 0xE1, 2, 0, 3, (byte) 0xE0, 0, 0, 4, (byte) 0xE1};

    @Test
    public void serializeWritesLayoutAndForgetsEarlierPacket() {
        // Serializing an earlier, longer packet first shows that none of its bytes carry into the
        // next result.
        TypedHolder holder = new TypedHolder(5);
        holder.serialize(new DataPacket("earlier", "x", 1, 1, new byte[9]));
        byte[] bytes = holder.serialize(new DataPacket("n", "t", 0x0102030405060708L, 9, new byte[] {7}));
        // The timestamp 0x0102030405060708 becomes the bytes 1 to 8 in big-endian order, and the
        // id 9 becomes seven zero bytes and then 9, making 21 bytes in all.
        assertArrayEquals(new byte[] {'n', 0, 't', 0, 1, 2, 3, 4, 5, 6, 7, 8, 0, 0, 0, 0, 0, 0, 0, 9, 7}, bytes);
    }

    @Test
    public void programTableAddsOneFilterPerNewProgramId() {
        TsProgramTable table = new TsProgramTable();
        TypedHolder holder = new TypedHolder(table);
        holder.init(null, null, null);
        for (int header : new int[] {0x0180, 0x007F, 0x0080}) {
            // Cloned so the header edits leave the shared SECTION intact for the mode 2 parse
            // below.
            byte[] section = SECTION.clone();
            section[0] = (byte) (header >> 8);
            section[1] = (byte) header;
            holder.parseSection(new TsPacketBuffer(section));
        }
        // A program id that appears again adds no second filter, so the repeated 0x101 entries
        // leave only one.
        assertEquals(2, table.count);
        assertEquals(1, table.sections.size());
        assertEquals(0x101, table.sections.get(0x101).source.id);
        // With mode 2, the unchanged section also adds a filter for id 0 and raises the count to
        // 3.
        table.mode = 2;
        holder.parseSection(new TsPacketBuffer(SECTION));
        assertEquals(3, table.count);
        assertNotNull(table.sections.get(0));
    }

    @Test
    public void parserFactoryFiltersParsersToKeys() {
        List keys = List.of("video");
        // The factory wraps each parser from the builder together with the keys list, so both
        // parsers it makes keep their results to the same keys.
        TypedHolder factory = new TypedHolder(new RequestBuilder(0), keys, 0, true);
        ProviderHolder holder = new ProviderHolder();
        ResponseInfo info = new ResponseInfo();
        MethodCallRequest channel = (MethodCallRequest) factory.createChannel(holder, info);
        MethodCallRequest stream = (MethodCallRequest) factory.createStream();
        assertSame(holder, ((RequestPair) channel.method).holder);
        assertSame(info, ((RequestPair) channel.method).info);
        assertNull(((RequestPair) stream.method).holder);
        assertSame(keys, channel.keys);
        assertSame(keys, stream.keys);
    }

    @Test
    public void dataSourceAdaptsBaseDelegateWithApplicationContext() {
        Context application = RuntimeEnvironment.getApplication();
        // The adapter must keep the application behind the wrapper passed in, not the wrapper
        // itself, and must have a base source set.
        EngineAdapter adapter = (EngineAdapter) new TypedHolder(new ContextWrapper(application)).createDelegate();
        assertSame(application, adapter.context);
        assertNotNull(adapter.base);
    }
}
