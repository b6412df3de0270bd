/*
 * Creates a ThreadPoolExecutor with numbered thread names from a counter made per call, an
 * optional raised priority and a daemon flag. Its rejections follow the given RejectPolicy.
 */
package app.feature.utils.concurrent.pool;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.platform.thread.task.Priority;
import app.feature.utils.concurrent.policy.RejectPolicy;

/** Builds thread pools whose threads are named "name-n" and run at the given priority. */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    public static ExecutorService createExecutor(int coreSize, int maxSize, BlockingQueue<Runnable> queue, long keepAliveSeconds,
                                                 final String name, boolean allowCoreTimeout, final Priority priority,
                                                 final boolean daemon, RejectPolicy rejectPolicy) {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Set inside the new thread, since this form of setThreadPriority changes
                        // the calling thread; other priorities keep the default.
                        if (priority == Priority.HIGH) {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                        }
                        r.run();
                    }
                }, name + "-" + count.incrementAndGet());
                thread.setDaemon(daemon);
                return thread;
            }
        };
        // Threads beyond coreSize start only once the queue refuses a task, so an unbounded queue
        // keeps the pool at coreSize.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(coreSize, maxSize, keepAliveSeconds, TimeUnit.SECONDS, queue,
                factory, rejectPolicy.getHandler());
        // ThreadPoolExecutor rejects core timeout with a zero keep-alive, so the flag is applied
        // only when one is set.
        if (keepAliveSeconds > 0) {
            executor.allowCoreThreadTimeOut(allowCoreTimeout);
        }
        return executor;
    }
}
