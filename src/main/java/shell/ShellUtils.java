package shell;

import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ShellUtils {

    /**
     * Reads only what is ready, without waiting for end of stream. It stops at the first read that
     * returns nothing or returns less than the 512-byte buffer. Each chunk is decoded on its own
     * with the platform default charset. Any exception ends the read and keeps what was collected
     * so far.
     */
    public static String readStream(final BufferedInputStream is) {
        byte[] buffer = new byte[512];
        final StringBuilder sb = new StringBuilder();
        int count;
        while (true) {
            try {
                if ((count = is.read(buffer)) <= 0) break;
                sb.append(new String(buffer, 0, count));
                if (count < buffer.length) break;
            } catch (final Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Writes the command to one sh process and closes its input, waits at most one second, then
     * reads the output; the read waits for the first output or for the shell to exit. Any
     * exception gives "". The streams are closed and the process destroyed on every
     * path.
     */
    public static String execCommand(final String command) {
        Process process = null;
        BufferedOutputStream os = null;
        BufferedInputStream is = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            os = new BufferedOutputStream(process.getOutputStream());
            is = new BufferedInputStream(process.getInputStream());
            os.write(command.getBytes());
            os.write('\n');
            os.flush();
            closeQuietly(os);
            // Process.waitFor with a timeout exists only from API 26. Older releases use the
            // polling helper below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                process.waitFor(1, TimeUnit.SECONDS);
            } else {
                waitForExit(process, 1, TimeUnit.SECONDS);
            }
            return readStream(is);
        } catch (final Exception e) {
            // any failure yields an empty result
        } finally {
            closeQuietly(os);
            closeQuietly(is);
            if (process != null) {
                process.destroy();
            }
        }
        return "";
    }

    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException ignore) {
        }
    }

   /**
    * Polls exitValue, which throws IllegalThreadStateException while the process is still running.
    * Returns true once it has exited, or false when the timeout ends first.
    */
   public static boolean waitForExit(final Process process, final long timeout, final TimeUnit timeUnit) throws InterruptedException {
        boolean used = false;
        long startTime = System.nanoTime();
        long rem = timeUnit.toNanos(timeout);
        do {
            try {
                process.exitValue();
                used = true;
                break;
            } catch (final IllegalThreadStateException ignore) {
                if (rem > 0L) {
                    // Sleeps the remaining time plus 1 ms, capped at 100 ms. With 250 ms left it
                    // sleeps 100 ms; with 0.4 ms left, toMillis gives 0, so it sleeps 1 ms.
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1L, 100L));
                }
            }
            rem = timeUnit.toNanos(timeout) - (System.nanoTime() - startTime);
        } while (rem > 0L);
        return used;
    }

}
