/*
 * A stateless function object, shared through INSTANCE, that stamps the category_creator_rec_page
 * page type on a page event builder.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Page;
import app.track.event.model.PageType;

/**
 * Sets the same page type as the other page builders, for trackFollowEvent. Follow events
 * therefore carry the page type of the page view and duration events.
 */
public final class CategoryPageFollowTracker extends Lambda implements Function1 {
	public static final CategoryPageFollowTracker INSTANCE = new CategoryPageFollowTracker();
	
	public CategoryPageFollowTracker() {
		super(1);
	}
	
	@Override
	public Object invoke(Object obj) {
		invoke((Page.PageEventBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Page.PageEventBuilder $receiver) {
		// A null builder throws here, before the page type is set.
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setPageType(PageType.category_creator_rec_page);
	}

}
