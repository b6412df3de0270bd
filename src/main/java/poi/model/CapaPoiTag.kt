/*
 * Carries only an id string for the tag held by CapaPoiAttachInfo.
 */
package poi.model

data class CapaPoiTag(val id:String)
