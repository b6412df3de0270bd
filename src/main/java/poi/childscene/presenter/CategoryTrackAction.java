package poi.childscene.presenter;

import poi.model.ChildSenseItem;
import poi.model.PoiCategory;
import search.brandzone.track.SearchTracker;
import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.schema.model.PoiTargetBuilder;

/**
 * Tags the POI target with the item's category, converted from its string value through
 * PoiCategory and then SearchTracker.
 */
public final class CategoryTrackAction extends Lambda implements Function1<PoiTargetBuilder, Unit> {
    public final ChildSenseItem item;

    public CategoryTrackAction(ChildSenseItem childSenseItem) {
        super(1);
        this.item = childSenseItem;
    }

    public final void setCategory(PoiTargetBuilder poiTargetBuilder) {
        Intrinsics.b(poiTargetBuilder, "$receiver");
        poiTargetBuilder.setTag(SearchTracker.INSTANCE.toPoiTag(PoiCategory.Companion.fromValueStr(this.item.getCategory())));
    }

    @Override
    public Unit invoke(PoiTargetBuilder poiTargetBuilder) {
        setCategory(poiTargetBuilder);
        return Unit.a;
    }
}
