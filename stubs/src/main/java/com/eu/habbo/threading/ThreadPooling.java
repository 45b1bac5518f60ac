// Stand-in of the host.
package com.eu.habbo.threading;

import java.util.concurrent.*;

public class ThreadPooling {
    ScheduledExecutorService scheduler;

    public ThreadPooling(Integer threads) {
        scheduler = Executors.newScheduledThreadPool(threads, r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
    }

    public ScheduledExecutorService getService() { return scheduler; }
    public ScheduledFuture run(Runnable run) { return run(run, 0); }
    public ScheduledFuture run(Runnable run, long delay) { return scheduler.schedule(run, delay, TimeUnit.MILLISECONDS); }
}
