/*
 * Schedules downloads on one background thread: beans become DownloadTasks and wait in a
 * TaskQueue, and run() moves each task it takes into activeTasks and executes it. Three
 * collections hold the shared state: the queue, activeTasks and pausedTasks. Pausing, resuming,
 * deleting and completing move tasks between them, and changes are announced on an action made of
 * the package name plus ".downloadbroadcast". Persistence is split between DownloadDb, keyed by
 * uuid, and PreferenceStore, keyed by slot index in activeTasks. restoreTasks reads both to re-add
 * jobs when downloads start.
 */
package com.renbevel.downloadlib.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.renbevel.downloadlib.data.DownloadDb;
import com.renbevel.downloadlib.data.NetworkUtils;
import com.renbevel.downloadlib.data.PreferenceStore;
import com.renbevel.downloadlib.data.StorageUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager extends  Thread{
    Context context;
    List activeTasks;
    private List pausedTasks;
    /**
     * Set by startDownloads and cleared by stopDownloads; the service uses it to choose between
     * starting and rebroadcasting.
     */
    private Boolean running = false;

    private TaskQueue queue;

    public DownloadManager(Context ctx) {
        this.context = ctx;
        queue = new TaskQueue(this);
        activeTasks = new ArrayList();
        pausedTasks = new ArrayList();
    }

    private void broadcastAdd(DownloadBean bean){
        broadcastState(bean,false);
    }

    /**
     * Sends type 6 with the bean and a paused flag; broadcastAdd is the same message with the flag
     * false.
     */
    private void broadcastState(DownloadBean bean,boolean state){
        Intent intent = new Intent(context.getPackageName() + ".downloadbroadcast");
        intent.putExtra("type", 6);
        intent.putExtra("url",bean);
        intent.putExtra("is_paused",state);
        context.sendBroadcast(intent);
    }

    private void enqueueTask(DownloadTask task){
        //广播
        broadcastAdd(task.getDownloadBean());
        queue.enqueue(task);
        // Thread.start() throws IllegalThreadStateException if called twice, and run() never
        // returns, so isAlive stays true once started and this guard allows only one start.
        // startDownloads also re-adds saved jobs.
        if(!isAlive()){
            startDownloads();
        }
    }


    private DownloadTask createTask(DownloadBean d) throws MalformedURLException {
        TaskListener listener = new TaskListener(this);

        return new DownloadTask(this.context,d,listener);
    }

    public void startDownloads(){
        running = true;
        if(!isAlive())
            this.start();
        // Runs on the calling thread after start(), re-adding every job whose uuid is saved in
        // preferences and found in the database.
        this.restoreTasks();

    }

    public void addTask(DownloadBean bean) {


        // Checks run in order: SD card availability, mount state, then a cap of 100 tasks across
        // the queue and the active and paused lists. Each failure shows a long toast and drops the
        // bean.
        if(!StorageUtils.isSdCardAvailable()){
            Toast.makeText(context,"\u93c8\ue044\u5f42\u941c\u765dD\u9357\ufffd",Toast.LENGTH_LONG).show();
            return;
        }else if(!StorageUtils.isSdCardMounted()){
            Toast.makeText(context,"SD\u9357\u2032\u7b09\u9473\u501f\ue1f0\u9350\ufffd",Toast.LENGTH_LONG).show();
            return;
        }
        if (this.getTotalCount() >= 100) {
            Toast.makeText(context,"\u6d60\u8bf2\u59df\u9352\u6944\u3003\u5bb8\u53c9\u5f27",Toast.LENGTH_LONG).show();
            return;
        }
        try {
            this.enqueueTask(this.createTask(bean));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels the running task and parks a new DownloadTask for the same bean in pausedTasks
     * instead of the cancelled instance; resumeTask later finds it by uuid.
     */
    synchronized public void pauseTask(DownloadTask task) {
        if(task!=null) {
            task.onCancelled();

            DownloadBean d = task.getDownloadBean();
            try {
                activeTasks.remove(task);
                task=this.createTask(d);
                pausedTasks.add(task);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

        }
    }

    public void stopDownloads() {

        running = false;
        pauseAll();
    }

    /**
     * Moves a paused task back onto the queue, where run() picks it up once fewer than three tasks
     * are active.
     */
    synchronized public void removePaused(DownloadTask task) {
        if(task!=null ) {
            pausedTasks.remove(task);
            queue.enqueue(task);
        }
    }

    /**
     * Matches by uuid across activeTasks and the queue; pausedTasks is not checked.
     */
    public boolean isTaskPending(DownloadBean d) {

        for(int i =0;i<activeTasks.size();i++){
            DownloadTask task = (DownloadTask)activeTasks.get(i);
            if(task.getDownloadBean().uuid.equals(d.uuid))
                return true;
        }

        for(int i =0;i<queue.size();i++){
            DownloadTask task = queue.getAt(i);
            if(task != null && task.getDownloadBean().uuid.equals(d.uuid))
                return true;
        }

        return false;
    }

    synchronized public void pauseTasksOf(DownloadBean b) {
        DownloadTask task;
        for(int i =0;i<activeTasks.size();i++){
            task = (DownloadTask)activeTasks.get(i);
            if (task != null && task.getDownloadBean().uuid.equals(b.uuid)) {
                pauseTask(task);
            }
        }
    }


    synchronized public void removeActiveTask(DownloadTask task) {
        if(activeTasks.contains(task)) {

            // The preference slot is the task's current index in activeTasks, the same index
            // TaskListener.onStart stored it under. It is cleared before the removal, because
            // removing the task shifts the indexes that follow it.
            PreferenceStore.clearUrl(context,activeTasks.indexOf(task));
            DownloadDb.getInstance(context).deleteByUrlKey(task.getDownloadBean().uuid);
            activeTasks.remove(task);


            Intent intent = new Intent(context.getApplicationContext().getPackageName()
                    + ".downloadbroadcast");
            // Type 1 announces the removal and carries the bean.
            intent.putExtra("type", 1);
            intent.putExtra("url",task.getDownloadBean());
            context.sendBroadcast(intent);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Changes no task state. It rebroadcasts each active task with its cancel flag, and each
     * queued or paused task through broadcastAdd, so receivers can rebuild their view.
     */
    public  void resumeAll() {


        for(int i=0;i<activeTasks.size();i++){
            DownloadTask task = (DownloadTask) activeTasks.get(i);
            broadcastState(task.getDownloadBean(), task.isCancelRequested());
        }

        for(int i=0;i<queue.size();i++){
            DownloadTask task = queue.getAt(i);
            broadcastAdd(task.getDownloadBean());
        }

        for(int i=0;i<pausedTasks.size();i++){
            DownloadTask task = (DownloadTask)pausedTasks.get(i);
            broadcastAdd(task.getDownloadBean());
        }

    }
    /**
     * Only an active match has its files and database row removed; queued or paused matches are
     * just dropped from their list.
     */
    synchronized public void deleteTask(DownloadBean b) {
        for(int i =0;i<activeTasks.size();i++){
            DownloadTask task = (DownloadTask)activeTasks.get(i);
            if (task != null && task.getDownloadBean().uuid.equals(b.uuid)) {
                //删除 本地文件缓存
                if(b.isSingle()){
                    // The path is savePath plus the name NetworkUtils derives from the URL, joined
                    // by plain concatenation.
                    File f = new File(b.getSavePath() + NetworkUtils.getFileName(b.getUrl()));
                    if (f.exists()){
                        f.delete();
                    }
                }else{
                    for(String url1:(List<String>)b.getUrls()) {
                        File f = new File(b.getSavePath() + NetworkUtils.getFileName(url1));
                        if (f.exists()) {
                            f.delete();
                        }
                    }
                }
                DownloadDb.getInstance(context).deleteByUrlKey(b.uuid);

                task.onCancelled();
                // removeActiveTask also clears the preference slot, deletes the database row by
                // uuid and broadcasts type 1.
                removeActiveTask(task);
                // Returning after the first active match skips the scans of the queue and the
                // paused list.
                return;
            }
        }

        for(int i =0;i<queue.size();i++) {
            DownloadTask task = queue.getAt(i);
            if(task!=null){
                if(task.getDownloadBean().uuid.equals(b.uuid)){
                    queue.remove(task);
                }
            }
        }

        for(int i =0;i<pausedTasks.size();i++){
            DownloadTask task = (DownloadTask)pausedTasks.get(i);
            if(task!=null){
                if(task.getDownloadBean().uuid.equals(b.uuid)) {
                    pausedTasks.remove(task);
                }
            }
        }
    }
    public int getQueuedCount() {
        return queue.size();
    }

    public synchronized void resumeTask(DownloadBean b) {
        DownloadTask task;
        for(int i =0;i<pausedTasks.size();i++){
            task = (DownloadTask)pausedTasks.get(i);
            if (task != null && task.getDownloadBean().uuid.equals(b.uuid)) {
                this.removePaused(task);
            }
        }
    }

    public int getActiveCount() {
        return activeTasks.size();
    }

    public int getPausedCount() {
        return pausedTasks.size();
    }

    public int getTotalCount() {
        return this.getQueuedCount() + this.getActiveCount() + this.getPausedCount();
    }


    /**
     * Each saved uuid is looked up in DownloadDb and passed through addTask, so the storage
     * checks, the 100-task cap and the add broadcast apply again.
     */
    public void restoreTasks(){

        List<String> urls= PreferenceStore.getUrls(context);
        if(urls.size()>=0){
            for(int i=0;i<urls.size();i++){
                DownloadBean bean=DownloadDb.getInstance(context).findByUrlKey(urls.get(i));
                if(bean!=null)
                    addTask(bean);
            }
        }

    }


    /**
     * Queued tasks move to pausedTasks as they are, never having run; active ones go through
     * pauseTask and are replaced there by new tasks.
     */
    synchronized public void pauseAll() {

        for(int i =0;i<queue.size();i++) {
            DownloadTask task = queue.getAt(i);
            queue.remove(task);
            pausedTasks.add(task);
            // the queue shrank, so the next task is now at the same index
            i--;
        }


        for(int i =0;i<activeTasks.size();i++){
            DownloadTask task = (DownloadTask)activeTasks.get(i);
            if(task!=null) {
                pauseTask(task);
                // pauseTask removed it from activeTasks
                i--;
            }
        }
    }


    @Override
    public void run() {
        super.run();
        Log.e("download","run");
        while (true) {

            Log.e("download","run isRunning");
            // Blocks, polling once a second, until fewer than three tasks are active and one is
            // queued. The task is added to activeTasks before execute() so the limit counts it.
            DownloadTask task = queue.takeNext();
            activeTasks.add(task);
            task.execute();
        }
    }

}
