/*
 * Holds a throwable and its CrashHandler until run, then passes the throwable to sendReport.
 */
package com.renbevel.library;

/**
 * 在后台线程发送错误报告
 */
class CrashReportTask implements Runnable {
    final CrashHandler crashHandler;

    final Throwable ex;

    CrashReportTask(CrashHandler crashHandler, Throwable ex) {
        this.crashHandler = crashHandler;
        this.ex = ex;
    }

    @Override
    public void run() {
        crashHandler.sendReport(ex);
    }
}
