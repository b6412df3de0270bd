package app.track.event.model;

/**
 * The kind of a tag target. A tracking enum: the uploader sends its values by name.
 */
public enum TagType {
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
    tag_skin,
    UNRECOGNIZED
}
