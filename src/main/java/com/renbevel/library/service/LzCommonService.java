/*
 * Runs background tasks on five threads that all block on one static priority queue, so addTask
 * works whether or not the service exists and queued tasks outlive a destroyed instance. onCreate
 * keeps the application context, builds the two handlers, wraps a HeartbeatTask in a Task and
 * starts the workers; onDestroy interrupts them. A start intent with reqCode 1 wraps an
 * UpdateCheckCallback in a Task, and each bind returns a new PaperDataSource.
 */
package com.renbevel.library.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 公共后台服务：按优先级执行任务，execute在工作线程，onFinish在UI线程。
 * Tasks added before the service is created wait in the queue until it starts its workers.
 */
public class LzCommonService extends Service {

	private static final int WORKERS = 5;

	// 任务队列，优先级高的先执行
	private static final PriorityBlockingQueue<Task> tasks = new PriorityBlockingQueue<Task>(11,
			new Comparator<Task>() {
				@Override
				public int compare(Task a, Task b) {
					// Higher priority sorts first: a=5, b=2 gives -3, so a is taken before b.
					return b.priority - a.priority;
				}
			});

	Context context;

	Handler periodicHandler;

	Handler taskHandler;

	private Thread[] workers;

	public static void addTask(Task task) {
		tasks.put(task);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		taskHandler = new TaskHandler(this);
		periodicHandler = new PeriodicHandler(this);
		new Task(new HeartbeatTask(this));
		workers = new Thread[WORKERS];
		for (int i = 0; i < WORKERS; i++) {
			workers[i] = new Thread("LzCommonService-" + i) {
				@Override
				public void run() {
					try {
						while (true) {
							// take() blocks until a task exists; an interrupt while it waits
							// throws and ends this worker.
							new TaskRunnable(LzCommonService.this, tasks.take()).run();
						}
					} catch (InterruptedException e) {
					}
				}
			};
			workers[i].start();
		}
	}

	@Override
	public void onDestroy() {
		for (Thread worker : workers) {
			worker.interrupt();
		}
		super.onDestroy();
	}

	/** reqCode 1: 检查更新 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getIntExtra("reqCode", 0) == 1) {
			new Task(new UpdateCheckCallback(this));
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new PaperDataSource(this);
	}
}
