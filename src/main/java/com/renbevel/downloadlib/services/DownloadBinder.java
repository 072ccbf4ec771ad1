package com.renbevel.downloadlib.services;

import android.text.TextUtils;

class DownloadBinder extends  DownloadServiceStub{
    final DownloadService service;

    DownloadBinder(DownloadService service) {
        this.service = service;
    }

    @Override
    public void startAll() {
        service.manager.startDownloads();
    }

    @Override
    public void addDownload(DownloadBean url) {
        if( (!TextUtils.isEmpty(url.getUrl()) || url.getUrls().size()>0) &&!service.manager.isTaskPending(url) ){
            service.manager.addTask(url);
        }
    }

    @Override
    public void pauseDownload(DownloadBean url) {
        if( (!TextUtils.isEmpty(url.getUrl()) || url.getUrls().size()>0)){
            service.manager.pauseTasksOf(url);
        }
    }

    @Override
    public void resumeDownload(DownloadBean url) {
        if( (!TextUtils.isEmpty(url.getUrl()) || url.getUrls().size()>0)){
            service.manager.resumeTask(url);
        }
    }

    @Override
    public void cancelDownload(DownloadBean url) {
        if( (!TextUtils.isEmpty(url.getUrl()) || url.getUrls().size()>0)){
            service.manager.deleteTask(url);
        }
    }
}
