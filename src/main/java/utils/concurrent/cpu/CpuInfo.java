/*
 * Reports how many processors the JVM currently sees; the count is at least one.
 */
package utils.concurrent.cpu;

/** The device's processor facts that thread pools size themselves by. */
public final class CpuInfo {

    private CpuInfo() {
    }

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
