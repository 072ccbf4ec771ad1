/*
 * Receives callbacks from each DownloadTask and turns them into manager side effects: it saves the
 * bean on start, broadcasts progress, removes the task on completion, and shows errors as toasts.
 */
package com.renbevel.downloadlib.services;

import android.content.Intent;
import android.widget.Toast;

import com.renbevel.downloadlib.data.DownloadDb;
import com.renbevel.downloadlib.data.PreferenceStore;

class TaskListener implements DownloadListener {

    final DownloadManager manager;

    TaskListener(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart(DownloadTask task) {
        DownloadDb.getInstance(manager.context).save(task.getDownloadBean());
        // Stores the uuid under the task's index in activeTasks. run() adds the task before
        // execute(), so the index is the task's slot, and removeActiveTask clears the same index.
        PreferenceStore.setUrl(manager.context,manager.activeTasks.indexOf(task),task.getDownloadBean().uuid);
    }

    @Override
    public void onProgress(DownloadTask task) {
        Intent intent = new Intent(manager.context.getPackageName() + ".downloadbroadcast");
        // Type 0 carries speed as text such as "12kb/s " and percent as a string, along with the
        // bean.
        intent.putExtra("type", 0);
        intent.putExtra("process_speed",task.getSpeed()+"kb/s ");
        intent.putExtra("process_progress", task.getPercent() + "");
        intent.putExtra("url",task.getDownloadBean());
        this.manager.context.sendBroadcast(intent);
    }

    @Override
    public void onComplete(DownloadTask task) {
        manager.removeActiveTask(task);
    }

    @Override
    public void onError(DownloadTask task, Throwable e) {
        if (e != null)
            Toast.makeText(this.manager.context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();

    }
}
