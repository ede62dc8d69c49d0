/*
 * Tests TypedHolder in three roles under Robolectric: finding a development platform from a
 * context's resources or packaged assets, deleting cached crash reports and report folders, and
 * sending cached reports only after a held task and the background queue finish. Each test wires
 * its collaborators by setting public fields directly. The static drain helper is also used by
 * ProviderJobsTest to wait on a queue.
 */
package app.report;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import common.ChannelSetup;
import concurrent.TaskQueue;
import crash.CrashReporter;
import files.FileLister;
import tasks.PendingTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context application = RuntimeEnvironment.getApplication();

    /**
     * Wraps a context in a ChannelSetup so the one-argument TypedHolder constructor runs platform
     * detection on it; the result is read back from primary and secondary.
     */
    private TypedHolder platform(Context context) {
        ChannelSetup setup = new ChannelSetup();
        setup.context = context;
        return new TypedHolder(setup);
    }

    @Test
    public void developmentPlatformIsUnityThenFlutterElseNone() throws Exception {
        // These resources return a nonzero id only for the one string resource name the detection
        // looks up, and 0 for every other lookup; any id then yields the same version text, which
        // the test expects as secondary.
        Resources unity = new Resources(application.getAssets(), null, null) {
            public int getIdentifier(String name, String type, String defPackage) {
                return name.equals("com.google.firebase.crashlytics.unity_version") && type.equals("string") ? 7 : 0;
            }

            public String getString(int id) {
                return "2022.3";
            }
        };
        TypedHolder found = platform(new ContextWrapper(application) {
            public Resources getResources() {
                return unity;
            }
        });
        assertEquals(List.of("Unity", "2022.3"), List.of(found.primary, found.secondary));

        // A zip file with a single entry under assets/flutter_assets is enough: added as an asset
        // path, it makes that asset directory visible to the context without a real build.
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/flutter_assets/NOTICES.Z"));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        found = platform(new ContextWrapper(application) {
            public AssetManager getAssets() {
                return assets;
            }
        });
        // Asset-based detection gives no version, so secondary stays null; Arrays.asList is used
        // because List.of rejects null elements.
        assertEquals(Arrays.asList("Flutter", null), Arrays.asList(found.primary, found.secondary));
        // The plain application has neither marker, so both fields are expected null.
        found = platform(application);
        assertEquals(Arrays.asList(null, null), Arrays.asList(found.primary, found.secondary));
    }

    @Test
    public void deletingRemovesCachedReportsAndReportFolders() throws Exception {
        CrashReporter reporter = new CrashReporter();
        FileLister folders = new FileLister();
        // Separate temporary folders let the final check see which ones were emptied; the same
        // lister goes to both the reporter and its cleaner so both work on these folders.
        folders.directory = folder.newFolder("cache");
        folders.reportsDir = folder.newFolder("reports");
        folders.pendingDir = folder.newFolder("pending");
        folders.archivedDir = folder.newFolder("archived");
        reporter.fileStore = folders;
        reporter.dataManager.cleaner.lister = folders;
        File cached = new File(folders.directory, "1.report");
        File other = new File(folders.directory, "settings.json");
        new File(folders.pendingDir, "session").mkdir();
        // The pending folder gets a nested session directory with a file, so emptying it must
        // remove a subdirectory, not only plain files.
        for (File file : List.of(cached, other, new File(folders.pendingDir, "session/1"), new File(folders.reportsDir, "r"), new File(folders.archivedDir, "a"))) {
            file.createNewFile();
        }
        // With false, the returned task and the deletion task are expected done at once, without
        // draining any queue.
        assertTrue(new TypedHolder(new PendingTask(), reporter, 0, true).sendCachedReports(false).done);
        assertTrue(reporter.deletionTask.done);
        assertFalse(cached.exists());
        // Only the .report file in the cache directory is removed; other files there survive.
        assertTrue(other.exists());
        assertEquals(0, folders.reportsDir.list().length + folders.pendingDir.list().length + folders.archivedDir.list().length);
    }

    /* Returns once every task queued so far has run. */
    static void drain(TaskQueue queue) throws InterruptedException {
        // Relies on tasks running in submission order, so this latch task counts down only after
        // earlier ones; the five-second bound turns a stuck queue into a failure instead of a
        // hang.
        CountDownLatch ran = new CountDownLatch(1);
        queue.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void sendingWaitsForHeldTaskThenForTheQueue() throws Exception {
        CrashReporter reporter = new CrashReporter();
        TaskQueue queue = reporter.executors.background;
        PendingTask held = new PendingTask();
        // With true, sending waits on the held task: the grant task is done at once, but the
        // result stays pending after the queue drains because held has not completed.
        PendingTask sent = new TypedHolder(held, reporter, 0, true).sendCachedReports(true);
        assertTrue(reporter.collectionSettings.grantTask.done);
        drain(queue);
        assertFalse(sent.done);

        // A blocking task occupies the queue to show that completing held is not enough: the
        // result is handed on through the queue and so waits behind the gate.
        CountDownLatch gate = new CountDownLatch(1);
        queue.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        held.complete("settings");
        assertFalse(sent.done);
        gate.countDown();
        drain(queue);
        // Once the gate opens and the queue drains, sent carries the held task's result unchanged.
        assertEquals("settings", sent.result);
    }
}
