/*
 * Tests further roles of TypedHolder, each picked by its constructor: the kind number of the
 * four-argument constructor decides what get builds, an int and boolean make a key-parameter
 * builder, a callback with an executor delivers load results, a processor with a work executor
 * forwards enqueued work, and a single owner gives a description builder. Built objects are
 * checked with assertSame, so get is expected to keep the very objects it is given.
 */
package app.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import common.WorkTaskExecutor;
import executor.CallbackExecutor;
import keys.*;
import loading.TaskCallback;
import pool.*;
import prefs.*;
import provide.ViewHolder;
import results.LoadResult;
import sessions.*;
import settings.SettingsController;
import values.ValueHolder;
import video.ServiceWrapper;
import work.*;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {
    @Test
    public void getBuildsWhatTheKindNames() {
        ViewHolder view = new ViewHolder();
        view.value = new ValueHolder();
        // Kind 13 builds a SettingsController that holds the view's value holder.
        assertSame(view.value, ((SettingsController) new TypedHolder(new ServiceWrapper(new SettingsProvider()), view, 13, true).get()).values);
        PreferenceKey key = new PreferenceKey();
        // Kind 17 builds a PreferenceStore from a KeySupplier lambda and works with a null wrapped
        // service.
        assertSame(key, ((PreferenceStore) new TypedHolder(new ServiceWrapper(null), (KeySupplier) () -> key, 17, true).get()).key);
        StateProvider state = new StateProvider();
        // Kind 12 builds a CompositeProvider whose state is the second wrapper's service; this
        // holder itself is then passed as the provider for kind 0.
        TypedHolder composite = new TypedHolder(new ServiceWrapper(new ConfigProvider()), new ServiceWrapper(state), 12, true);
        assertSame(state, ((CompositeProvider) composite.get()).state);
        ConnectionFactory factory = new ConnectionFactory();
        // Kind 0 builds a ConnectionPool from the wrapped factory and keeps the holder passed in
        // as its provider, not the holder's built value.
        ConnectionPool pool = (ConnectionPool) new TypedHolder(new ServiceWrapper(factory), composite, 0, true).get();
        assertSame(factory, pool.factory);
        assertSame(composite, pool.provider);
    }

    @Test
    public void keyParametersNeedAValidSizeThenAVariant() throws Exception {
        TypedHolder key = new TypedHolder(0, false);
        // Size is checked before variant, each failure with its own message.
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException.class, key::buildKey).getMessage());
        // A size of 24 is rejected and primary stays null, so a bad size is not stored; 32 is then
        // accepted.
        assertThrows(InvalidAlgorithmParameterException.class, () -> key.keySize(24));
        assertNull(key.primary);
        key.keySize(32);
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class, key::buildKey).getMessage());
        key.secondary = KeyVariant.TINK;
        KeyConfig config = key.buildKey();
        assertEquals(32, (int) config.size);
        assertSame(KeyVariant.TINK, config.variant);
    }

    @Test
    public void deliverResultHandsValueOrStatusThroughExecutor() {
        TaskCallback callback = new TaskCallback(null);
        TypedHolder holder = new TypedHolder(callback, new CallbackExecutor(new Handler(Looper.getMainLooper())), 0, true);
        LoadResult result = new LoadResult();
        result.value = "value";
        // Delivery is posted through the main-looper handler, so callback.value stays null until
        // the looper idles.
        holder.deliverResult(result);
        assertNull(callback.value);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("value", callback.value);
        // Setting a status on the same result makes the next delivery hand the status, 7, to the
        // callback.
        result.status = 7;
        holder.deliverResult(result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, callback.status);
    }

    @Test
    public void enqueuedWorkReachesProcessorWithReason() throws Exception {
        WorkProcessor processor = new WorkProcessor();
        WorkTaskExecutor executor = new WorkTaskExecutor(null, "work", null, null, 0);
        // Each constructor argument is checked for null, and the message names the missing
        // parameter.
        assertTrue(assertThrows(NullPointerException.class, () -> new TypedHolder(null, executor)).getMessage().contains("processor"));
        assertTrue(assertThrows(NullPointerException.class, () -> new TypedHolder(processor, null)).getMessage().contains("workTaskExecutor"));
        TypedHolder holder = new TypedHolder(processor, executor);
        assertThrows(NullPointerException.class, () -> holder.enqueueWork(null, 1));
        WorkSpecId id = new WorkSpecId("sync");
        holder.enqueueWork(id, 3);
        // The work executor is drained like a TaskQueue, so the processor records start reason 3
        // for the id only after queued work has run.
        CrashReportJobsTest.drain(executor);
        assertEquals(3, (int) processor.started.get(id));
    }

    @Test
    public void descriptionNamesOwnerAndAddedValues() {
        TypedHolder holder = new TypedHolder(new ProviderJobsTest());
        // The description starts with the owner's simple class name and empty braces; each add
        // appends name=value in call order, separated by a comma and a space.
        assertEquals("ProviderJobsTest{}", holder.toString());
        holder.add(1, "a");
        holder.add(2, "b");
        assertEquals("ProviderJobsTest{a=1, b=2}", holder.toString());
    }
}
