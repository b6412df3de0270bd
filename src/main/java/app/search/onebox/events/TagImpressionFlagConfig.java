/*
 * Fills the ad-target section for a onebox tag with the same fields as TagImpressionConfig, with
 * the flag choosing impression or click; logTagMovieImpression uses it.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class TagImpressionFlagConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean isImpression;

    public TagImpressionFlagConfig(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        builder.setTargetType(TargetType.tag);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        // For example, false produces a tag click with the search_onebox style.
        builder.setAction(this.isImpression ? ActionType.impression : ActionType.click);
        return Unit.INSTANCE;
    }
}
