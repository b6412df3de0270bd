/*
 * Holds an ad entry's icon, link and title, all defaulting empty.
 */
package lanbevio.search.model

data class AdsItem(
    val icon: String = "",
    val link: String = "",
    val title: String = ""
) {

    override fun toString(): String {
        return "AdsItem(icon=$icon, link=$link, title=$title)"
    }

}
