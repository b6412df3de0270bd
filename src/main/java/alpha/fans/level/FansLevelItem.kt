package alpha.fans.level

/**
 * The viewer's fans level card: the level, the intimacy reached, where the level starts and the
 * next one begins, whether it is the top level, and whether the next level brings new privileges.
 */
data class FansLevelItem(
    val level: Int,
    val curProgress: Int,
    val curLevelMin: Int,
    val nextLevelMin: Int,
    val isMaxLevel: Boolean,
    val nextLevelHasNew: Boolean
)
