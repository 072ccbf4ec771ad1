package com.renbevel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renbevel.library.service.LzCommonService;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ServiceController<LzCommonService> service;

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    @Test
    public void startRunsTheTaskService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the service that the start asked for
        Intent started = new Intent(app, LzCommonService.class);
        service = Robolectric.buildService(LzCommonService.class, started).create();

        final BlockingQueue<Thread> threads = new ArrayBlockingQueue<Thread>(2);
        Task task = new Task(new TaskCallback() {
            public Object execute2() {
                threads.add(Thread.currentThread());
                return "done";
            }

            public void onFinish(Task t) {
                threads.add(Thread.currentThread());
            }
        });
        assertNotSame(Looper.getMainLooper().getThread(), threads.poll(5, TimeUnit.SECONDS));
        Thread finish = null;
        for (int i = 0; finish == null && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            finish = threads.poll(50, TimeUnit.MILLISECONDS);
        }
        assertSame(Looper.getMainLooper().getThread(), finish);
        assertEquals("done", task.getResult());
    }
}
