/*
 * Shows the crash handler's error-string toast from a worker thread, which needs its own Looper
 * prepared first and then looped so the toast can be displayed.
 */
package com.renbevel.library;

import android.os.Looper;

import com.renbevel.library.core.util.ToastUtil;

class ErrorToastThread extends Thread {
    final CrashHandler crashHandler;

    ErrorToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        ToastUtil.showToastText(crashHandler.context.getApplicationContext(), crashHandler.context.getResources().getString(R.string.error));
        Looper.loop();
    }
}
