/*
 * Fills the tag-target section with the given id and the fixed type tag_movie for
 * logTagMovieImpression.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.TagTargetBuilder;
import app.track.event.model.TagType;

public final class TagMovieConfig extends Lambda<Unit> implements Function1<TagTargetBuilder, Unit> {
    public final String tagId;

    public TagMovieConfig(String tagId) {
        super(1);
        this.tagId = tagId;
    }

    @Override
    public final Unit invoke(TagTargetBuilder builder) {
        // Any id is accepted, including one that resolveTagType would map to another type.
        builder.setId(this.tagId);
        builder.setTagType(TagType.tag_movie);
        return Unit.INSTANCE;
    }
}
