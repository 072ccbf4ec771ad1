/*
 * FIFO of pending DownloadTasks backed by a LinkedList, shared by the manager's methods and its
 * worker thread; takeNext throttles to three concurrently active tasks.
 */
package com.renbevel.downloadlib.services;

import java.util.LinkedList;
import java.util.Queue;

class TaskQueue {

    final DownloadManager manager;

    private Queue pending;

    public TaskQueue(DownloadManager manager) {
        this.manager = manager;
        pending = new LinkedList();
    }

    public DownloadTask takeNext() {

        while (true) {
            // The limit reads manager.activeTasks directly, so a slot frees only when a task
            // leaves that list by pausing, completion or deletion.
            if (manager.activeTasks.size() < 3) {
                DownloadTask task = (DownloadTask) pending.poll();
                if (task != null)
                    return task;
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public DownloadTask getAt(int location){
        // Returns null past the end, which the manager's loops check for.
        if(location>=size()){
            return null;
        }
        return (DownloadTask)((LinkedList)pending).get(location);
    }

    public void enqueue(DownloadTask t) {
        pending.offer(t);
    }

    public int size() {
        return pending.size();
    }

    public boolean remove(DownloadTask task) { return pending.remove(task); }
}
