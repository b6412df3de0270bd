/*
 * Fills the tag-target section with the given tag id and the fixed type tag_branding_page;
 * logTagBrandingImpression pairs it with TagImpressionConfig.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.TagTargetBuilder;
import app.track.event.model.TagType;

public final class TagBrandingPageConfig extends Lambda<Unit> implements Function1<TagTargetBuilder, Unit> {
    public final String tagId;

    public TagBrandingPageConfig(String tagId) {
        super(1);
        this.tagId = tagId;
    }

    @Override
    public final Unit invoke(TagTargetBuilder builder) {
        // The id is stored as passed, without the prefix tests that resolveTagType applies.
        builder.setId(this.tagId);
        builder.setTagType(TagType.tag_branding_page);
        return Unit.INSTANCE;
    }
}
