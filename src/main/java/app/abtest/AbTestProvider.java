/*
 * Builds the shared AbTestClient and ExposureRecorder as static fields when the class loads.
 * ExperimentManager.initialize must already have run. Otherwise the creator throws a checked
 * IllegalAccessException through sneakyThrow, and class initialization surfaces it as
 * ExceptionInInitializerError. The getters return the fields built at load and never rebuild them.
 */
package app.abtest;

import app.abtest.internal.LocalExpStore;
import app.abtest.internal.RemoteExpStore;

final public class AbTestProvider {

    /**
     * Built during class initialization before exposure, so the initialize check runs once, at
     * first use of this class.
     */
    public static final AbTestClient abTest = createAbTest();

    public static final AbTestClient createAbTest() {
            if (ExperimentManager.instance.isInitialized() ) {
                return new RemoteExpStore();
            } else {
                throw sneakyThrow(new IllegalAccessException("请先初始化AB,AB.initialize(context)"));
            }
    }


    public static final ExposureRecorder exposure = createExposure();

    public static final ExposureRecorder createExposure() {
        if (ExperimentManager.instance.isInitialized()) {
            return new LocalExpStore();
        } else {
            throw sneakyThrow(new IllegalAccessException("请先初始化AB,AB.initialize(context)"));
        }

    }


    public static final AbTestClient getAbTest() {
        return abTest;
    }

    public static final ExposureRecorder getExposure() {
        return exposure;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(...), so the compiler
        // accepts the branch as ending without a value.
        throw (T) thrown;
    }
}
