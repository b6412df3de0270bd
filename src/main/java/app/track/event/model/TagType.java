/*
 * Tag-target kinds: two upper-case constants, then lower-case tag_ ones in ASCII order, most of
 * them tag_poi_ subkinds.
 */
package app.track.event.model;

/**
 * The kind of a tag target. A tracking enum: the uploader sends its values by name.
 */
public enum TagType {
    /**
     * name() keeps each case as written, so DEFAULT_11 and tag_poi go out in different styles.
     */
    DEFAULT_11,
    TAG_TYPE_SPV,
    tag_brand,
    tag_branding_page,
    tag_carnival,
    tag_circle,
    tag_food,
    tag_huati,
    tag_movie,
    tag_poi,
    tag_poi_amusement,
    tag_poi_business_hub,
    tag_poi_city,
    tag_poi_country,
    tag_poi_destination,
    tag_poi_district,
    tag_poi_hotel,
    tag_poi_other,
    tag_poi_poi_null,
    tag_poi_province,
    tag_poi_restaurant,
    tag_poi_scene,
    tag_poi_shopping,
    tag_skin,
    UNRECOGNIZED
}
