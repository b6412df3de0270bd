/*
 * Carries a single CapaPoiTag under the poi property and nothing else.
 */
package poi.model

data class CapaPoiAttachInfo(val poi:CapaPoiTag)
