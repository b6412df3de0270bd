package search.config.experiment

import app.search.experiment.SearchExperiments

/** Feature switches of the search result page. */
object FeatureToggles {
    /** Whether the search toolbar stays shown above the tabs (the not-collapsing toolbar experiment). */
    @JvmStatic
    fun isToolbarEnabled(): Boolean = SearchExperiments.instance.isToolbarNotCollapsed()

    /** Whether the note result cards keep a view-reuse state (NoteState); on when its experiment value is positive. */
    @JvmStatic
    fun isNoteStateEnabled(): Boolean = getNoteStateConfig() > 0

    /** The note view-reuse experiment's value. */
    @JvmStatic
    fun getNoteStateConfig(): Int = (app.abtest.AbTestProvider.getAbTest().getValue("android_search_note_view_reuse", Int::class) as Number).toInt()
}
