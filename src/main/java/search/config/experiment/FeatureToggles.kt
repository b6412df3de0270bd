package search.config.experiment

import app.search.experiment.SearchExperiments

/** Feature switches of the search result page. */
object FeatureToggles {
    /** Whether the search toolbar stays shown above the tabs (the not-collapsing toolbar experiment). */
    @JvmStatic
    fun isToolbarEnabled(): Boolean = SearchExperiments.instance.isToolbarNotCollapsed()
}
