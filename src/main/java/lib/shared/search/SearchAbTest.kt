/*
 * Reports the keys of the exposed experiments, sorted and comma-joined so the string stays stable
 * across calls.
 */
package lib.shared.search

import app.abtest.AbTestProvider

object SearchAbTest {
    object Config {
        /** The experiments this client has been exposed to, for a tracking event. */
        fun get(): String = AbTestProvider.getExposure().exposureCounts.keys.sorted().joinToString(",")
    }
}
