/*
 * Holds a list of SiteFilterTag entries, which is empty when none is given.
 */
package poi.model

data class SiteFilterList(val list: List<SiteFilterTag> = listOf())
