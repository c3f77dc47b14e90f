/*
 * mode picks the step. Mode 0 creates a one-thread pool and submits a mode 1 copy of this task, so
 * Installer.install runs off the calling thread. Any other mode calls j_2.a with the context.
 */
package app.assets;

import android.content.Context;

import install.Installer;
import tasks.TaskExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final Context context;

    public final int mode;

    public StartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // With a core size of 0 and an unbounded queue, the pool starts at most one
                // worker. The zero keep-alive lets that worker end as soon as the queue is empty,
                // even though the pool is never shut down.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new StartupTask(this.context, 1));
                return;
            case 1:
                Installer.install(this.context, new TaskExecutor(12), Installer.defaultCallback, false);
                return;
            default:
                com.applovin.impl.sdk.utils.j_2.a(this.context);
                return;
        }
    }
}
