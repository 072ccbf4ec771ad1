/*
 * Binder handed out by DownloadService that forwards each client call to the service's manager.
 * Every call taking a bean first requires a non-empty url or a non-empty url list. Additions are
 * also dropped when a task with the same uuid is already active or queued.
 */
package com.renbevel.downloadlib.services;

import android.text.TextUtils;

class DownloadBinder extends  DownloadServiceStub{
    final DownloadService service;

    DownloadBinder(DownloadService service) {
        this.service = service;
    }

    @Override
    public void startAll() {
        // Starts the manager thread if it is not alive and re-adds tasks saved in preferences.
        service.manager.startDownloads();
    }

    @Override
    public void addDownload(DownloadBean bean) {
        if( (!TextUtils.isEmpty(bean.getUrl()) || bean.getUrls().size()>0) &&!service.manager.isTaskPending(bean) ){
            service.manager.addTask(bean);
        }
    }

    @Override
    public void pauseDownload(DownloadBean bean) {
        if( (!TextUtils.isEmpty(bean.getUrl()) || bean.getUrls().size()>0)){
            service.manager.pauseTasksOf(bean);
        }
    }

    @Override
    public void resumeDownload(DownloadBean bean) {
        if( (!TextUtils.isEmpty(bean.getUrl()) || bean.getUrls().size()>0)){
            service.manager.resumeTask(bean);
        }
    }

    @Override
    public void cancelDownload(DownloadBean bean) {
        if( (!TextUtils.isEmpty(bean.getUrl()) || bean.getUrls().size()>0)){
            service.manager.deleteTask(bean);
        }
    }
}
