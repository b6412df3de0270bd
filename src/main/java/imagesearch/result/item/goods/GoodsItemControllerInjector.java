/*
 * Field setters that GoodsItemComponentImpl calls to give a controller its note id and action
 * consumer when it injects it.
 */
package imagesearch.result.item.goods;

import dagger.MembersInjector;

public final class GoodsItemControllerInjector implements MembersInjector<GoodsItemController> {
    public static void setOriginalNoteId(GoodsItemController target, String originalNoteId) {
        // Plain field write with no null check; the component's provider rejects a null id before
        // this runs.
        target.originalNoteId = originalNoteId;
    }

    public static void setConsumer(GoodsItemController instance, GoodsItemActionConsumer consumer) {
        instance.consumer = consumer;
    }

    // Members are set through the static helpers above.
    @Override
    public void injectMembers(GoodsItemController instance) {
    }
}
