/*
 * Groups page tags with an optional point-of-interest tag, absent by default.
 */
package app.torsavan

data class CapaTorsaVanInfo(
    val tags: List<CapaPageTag>,
    val poi:CapaPageTag? = null
)
