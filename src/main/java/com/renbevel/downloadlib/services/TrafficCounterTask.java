/*
 * Timer task whose every run calls countTraffic on the service passed to its constructor.
 */
package com.renbevel.downloadlib.services;

import java.util.TimerTask;

/**
 * 流量检测任务
 *
 */
class TrafficCounterTask extends TimerTask {
    final TrafficCounterService service;


    TrafficCounterTask(TrafficCounterService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.countTraffic();
    }
}
