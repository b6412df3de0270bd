/*
 * Sets the POI tag on a PoiTargetBuilder from one child scene item's category. The item's category
 * string becomes a PoiCategory, and SearchTracker maps that to a tag.
 * ChildSceneExposureTracker.trackItemEvent passes it to withPoiTarget as a Function1, and invoke
 * delegates to setCategory and returns Unit.
 */
package poi.childscene.presenter;

import poi.model.ChildSenseItem;
import poi.model.PoiCategory;
import search.brandzone.track.SearchTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PoiTargetBuilder;

public final class CategoryTrackAction extends Lambda<Unit> implements Function1<PoiTargetBuilder, Unit> {
    public final ChildSenseItem item;

    public CategoryTrackAction(ChildSenseItem childSenseItem) {
        super(1);
        this.item = childSenseItem;
    }

    public final void setCategory(PoiTargetBuilder poiTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(poiTargetBuilder, "$receiver");
        poiTargetBuilder.setTag(SearchTracker.INSTANCE.toPoiTag(PoiCategory.Companion.fromValueStr(this.item.getCategory())));
    }

    @Override
    public Unit invoke(PoiTargetBuilder poiTargetBuilder) {
        setCategory(poiTargetBuilder);
        return Unit.INSTANCE;
    }
}
