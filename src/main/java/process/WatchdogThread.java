package process;

import java.util.ArrayList;

/**
 * After delayMillis, interrupts every registered thread that is still alive. A thread must be
 * added before the delay ends to be covered.
 */
public class WatchdogThread extends Thread {
    public ArrayList threads = new ArrayList();
    public long delayMillis;

    public WatchdogThread(long delayMs) {
        setName("fpwdog");
        setPriority(NORM_PRIORITY - 4);
        this.delayMillis = delayMs;
    }

    public void addThread(Thread thread) {
        threads.add(thread);
    }

    @Override
    public void run() {
        try {
            // If this thread is interrupted early, it goes straight to interrupting the others.
            Thread.sleep(delayMillis);
        } catch (InterruptedException ignored) {
        }

        // terminate
        for (Object thread : threads) {
            if (((Thread) thread).isAlive()) {
                ((Thread) thread).interrupt();
            }
        }
    }
}
