package process;

import java.util.concurrent.CountDownLatch;

import app.device.fingerprint.FingerPrintConfig;
import app.share.sdk.core.ContextSetup;
import app.share.sdk.core.SdkInit;

/**
 * Runs the checks once on a background thread. NORM_PRIORITY - 4 is 5 - 4 = 1, the lowest
 * priority.
 */
public class TaskRunnerThread extends Thread {

    public CountDownLatch latch;

    public TaskRunnerThread(CountDownLatch latch) {
        setName("virposd");
        setPriority(NORM_PRIORITY - 4);
        this.latch = latch;
    }
    public static void runChecks() {
        SdkInit.init();
        ContextSetup.setup(FingerPrintConfig.context);
        ProcessInfoManager.refresh(FingerPrintConfig.context);
    }

    @Override
    public void run() {
        try {
            runChecks();
        } catch (Exception ignore) {
        } finally {
            // Counted down even when a check throws, so a thread waiting on the latch is never
            // left blocked by a failure.
            latch.countDown();
        }
    }
}
