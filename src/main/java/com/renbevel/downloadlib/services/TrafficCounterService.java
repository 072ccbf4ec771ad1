package com.renbevel.downloadlib.services;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.IBinder;

import com.renbevel.downloadlib.data.PreferenceStore;

import java.util.Timer;

/**
 * Counts this app's traffic: every second TrafficCounterTask adds the bytes it received and sent
 * since the last count to the "traffic" total in PreferenceStore.
 */
public class TrafficCounterService extends Service {
    private Timer timer;
    /**
     * Sum of received and sent bytes at the last count.
     */
    private long lastBytes;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The baseline is taken at start, so the first count adds only traffic since the service
        // was created.
        lastBytes = appBytes();
        timer = new Timer();
        timer.schedule(new TrafficCounterTask(this), 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further counts after the service is gone.
        timer.cancel();
        super.onDestroy();
    }

    void countTraffic() {
        long bytes = appBytes();
        // Only the change is added: readings of 1500 and then 1800 add 300 to "traffic".
        PreferenceStore.addLong(this, "traffic", bytes - lastBytes);
        lastBytes = bytes;
    }

    private long appBytes() {
        int uid = getApplicationInfo().uid;
        return TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
    }
}
