/*
 * Every field has a default, so any of them may be omitted.
 */
package poi.model

data class SiteFilterTag(val id: String = "",
                         val name:String = "",
                         val parentId:String = "",
                         val link:String = "",
                         val count:Long = 0
) {
    /**
     * It sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}
