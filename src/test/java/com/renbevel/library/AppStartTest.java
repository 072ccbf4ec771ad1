/*
 * Tests what ApplicationQinghai's start leaves in Robolectric's application: the database, image
 * loader, data folder, crash handler, receivers, an alarm and a queued LzCommonService start.
 * Other tests fire the alarm's AlarmReceiver to fetch pushes from StandInServer, send a
 * connectivity broadcast, and crash a thread to check that a report is mailed to MailServer and
 * the process is killed. Each test starts the server first; the service, built only by the first
 * test, is destroyed afterwards. The crash tests block System.exit with a SecurityManager that
 * counts the call, so the test JVM keeps running.
 */
package com.renbevel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.os.Process;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renbevel.library.bc.AlarmReceiver;
import com.renbevel.library.bc.ApplicationBootReceiver;
import com.renbevel.library.bc.ClearCacheReceiver;
import com.renbevel.library.bc.DeviceNetStatusReceiver;
import com.renbevel.library.core.config.PathConstants;
import com.renbevel.library.core.db.dbbean.PushMessage;
import com.renbevel.library.core.db.dbbean.PushUpdatePaper;
import com.renbevel.library.core.store.PushMessageManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.LzCommonService;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import server.MailServer;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ApplicationQinghai app;
    private ServiceController<LzCommonService> service;

    @Before
    public void start() throws Exception {
        StandInServer.start();
        app = (ApplicationQinghai) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    /**
     * Idles the main looper and sleeps 50 ms until the queue has an entry, at most 200 passes
     * (about 10 s). It does not assert, so the caller's poll gives null on timeout.
     */
    private static void idleUntil(BlockingQueue<?> queue) throws InterruptedException {
        for (int i = 0; queue.isEmpty() && i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void startSetsDbImageLoaderReceiversAndTheTaskService() throws Exception {
        assertTrue(GlobalCore.getDaoMaster(app).getDatabase().isOpen());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(new File(PathConstants.dataPath).isDirectory());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        List<Class<?>> receivers = new ArrayList<Class<?>>();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) receivers.add(w.broadcastReceiver.getClass());
        assertTrue(receivers.containsAll(List.of(ApplicationBootReceiver.class, ClearCacheReceiver.class, DeviceNetStatusReceiver.class)));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The start has scheduled at least one alarm.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // the system creates the service that the start asked for
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LzCommonService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(LzCommonService.class, started).create();
        // Room for two threads: the one execute runs on and the one onFinish runs on.
        final BlockingQueue<Thread> threads = new ArrayBlockingQueue<Thread>(2);
        Task task = new Task(new TaskCallback() {
            public Object execute() {
                threads.add(Thread.currentThread());
                return "done";
            }

            public void onFinish(Task t) {
                threads.add(Thread.currentThread());
            }
        });
        // execute runs on a background thread; poll waits up to 5 s for it.
        assertNotSame(Looper.getMainLooper().getThread(), threads.poll(5, TimeUnit.SECONDS));
        // onFinish comes through the main looper, so it is only seen after idling.
        idleUntil(threads);
        assertSame(Looper.getMainLooper().getThread(), threads.poll());
        assertEquals("done", task.getResult());
    }

    @Test
    public void pushFetchStoresTheServersMessagesOnce() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The Intent the scheduled alarm's PendingIntent would send; the test hands it to
        // AlarmReceiver itself.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertNotNull(app.getPackageManager().getReceiverInfo(alarm.getComponent(), 0)); // declared in the manifest
        app.setPushReceiverEnabled(true);
        SharedPreferences prefs = app.getSharedPreferences("app_preference", 0);
        for (String num : new String[] { "2", "0" }) { // the second fetch asks only for newer pushes
            new AlarmReceiver().onReceive(app, alarm);
            // Waits up to 5 s for the fetch, which runs on another thread, to store the expected
            // notiNum; the loop itself asserts nothing.
            for (int i = 0; !num.equals(prefs.getString("notiNum", null)) && i < 100; i++) Thread.sleep(50);
        }
        List<String> ids = new ArrayList<String>();
        for (Object m : PushMessageManager.getInstance(app).loadPushMessages()) ids.add(((PushMessage) m).getMessageId());
        // Two fetches, yet each message is stored once, in the server's order.
        assertEquals(List.of("p1", "p2"), ids);
        assertEquals("0", prefs.getString("notiNum", null));
        List<PushUpdatePaper> papers = GlobalCore.getDaoSession(app).getPushUpdatePaperDao().loadAll();
        assertEquals("3,7,", papers.get(0).getIdString());
    }

    @Test
    public void networkChangeRunsTheServerChoice() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, the boot broadcast makes no server choice, so the push receiver
        // stays off.
        shadowOf(Looper.getMainLooper()).idle(); // boot broadcast: no network, no choice
        assertFalse(app.isPushReceiverEnabled());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The choice runs off the main thread, so the test polls up to 10 s for the flag.
        for (int i = 0; !app.isPushReceiverEnabled() && i < 200; i++) Thread.sleep(50);
        assertTrue(app.isPushReceiverEnabled());
    }

    /** A thread dies of an uncaught exception; true once the report ends the process */
    private static boolean crashEndsTheProcess() throws Exception {
        final CountDownLatch exit = new CountDownLatch(1);
        // the exit is stopped there, and the reporting thread ends quietly (so it holds no lock)
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                // The exiting thread gets a no-op handler, so the SecurityException thrown below
                // ends it without a report, and the JVM keeps running.
                Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
                });
                exit.countDown();
                throw new SecurityException("exit stopped by the test");
            }
        });
        try {
            // This thread's exception goes to the default handler the app start installed.
            new Thread() {
                public void run() {
                    throw new IllegalStateException("boom");
                }
            }.start();
            // True only if the handler reached System.exit within 20 s.
            return exit.await(20, TimeUnit.SECONDS);
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void uncaughtExceptionIsMailedAsAReport() throws Exception {
        // Mail files are numbered in order, so this report is the count before the crash plus one.
        int before = MailServer.MAILS.list().length;
        assertTrue(crashEndsTheProcess());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        byte[] mail = Files.readAllBytes(new File(MailServer.MAILS, "mail-" + (before + 1) + ".eml").toPath());
        // The subject ends with "_report_Bug" and the body carries the exception message.
        assertTrue(new MimeMessage(null, new ByteArrayInputStream(mail)).getSubject().endsWith("_report_Bug"));
        assertTrue(new String(mail).contains("boom"));
    }

    @Test
    public void aReportThatCannotBeMailedStillEndsTheProcess() throws Exception {
        final int smtp = Integer.parseInt(FileUtils.loadNetConfig().getProperty("MAIL_SMTP_PORT"));
        final int down;
        // Binds a free port and closes it at once, leaving a port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            down = socket.getLocalPort();
        }
        final ProxySelector system = ProxySelector.getDefault();
        // Connections to the SMTP port go through a SOCKS proxy at that dead port and fail; every
        // other URI uses the system selector.
        ProxySelector.setDefault(new ProxySelector() { // the mail server can't be reached
            public List<Proxy> select(URI uri) {
                return uri.getPort() == smtp ? List.of(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", down))) : system.select(uri);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            assertTrue(crashEndsTheProcess());
        } finally {
            // Restores the system selector even if the crash check fails.
            ProxySelector.setDefault(system);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
