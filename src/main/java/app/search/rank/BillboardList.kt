package app.search.rank

/**
 * The billboard section of the trending page: the leaderboard entries the server answers (a
 * RankEntryList), or none when the request failed.
 */
data class BillboardList(val list: List<BillboardData>? = null) {
    /** The Kotlin default-argument call as Java callers write it: bit 1 of mask leaves list empty. */
    constructor(list: List<BillboardData>?, mask: Int, marker: Any?) : this(if (mask and 1 != 0) null else list)
}
