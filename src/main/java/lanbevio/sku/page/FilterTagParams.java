/*
 * Fills an ad-target builder for a filter tag on the notes list. The target is
 * search_result_notes_target, and the action depends on whether RelatedNoteMerger.isVideoTag
 * judges the tag to be a video tag. SkuTrackHelper.trackFilterTag uses it.
 */
package lanbevio.sku.page;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.helpers.RelatedNoteMerger;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class FilterTagParams extends Lambda implements Function1 {
    public final FilterTag filterTag;

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.search_result_notes_target);
        ActionType action;
        // The null check comes first so isVideoTag never receives null; a null tag falls to the
        // filter-word action like any non-video tag.
        if (filterTag != null && RelatedNoteMerger.isVideoTag(filterTag)) {
            action = ActionType.search_by_update_video_filter;
        } else {
            action = ActionType.search_by_update_filter_word;
        }

        builder.setAction(action);
    }

    public FilterTagParams(FilterTag filterTag) {
        super(1);
        this.filterTag = filterTag;
    }
}
