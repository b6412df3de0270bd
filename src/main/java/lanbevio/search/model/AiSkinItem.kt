/*
 * Holds background, color and link strings, all required as none has defaults.
 */
package lanbevio.search.model

data class AiSkinItem(
    val background: String,
    val color: String,
    val link: String
) {

    override fun toString(): String {
        return "AISkinItem(background=$background, color=$color, link=$link)"
    }

}
