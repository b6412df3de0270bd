/*
 * A stateless function object, reached through INSTANCE, that writes category_creator_rec_page as
 * the page type of a page event builder.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Page;
import app.track.event.model.PageType;

/**
 * Sets the same page type as CategoryPageStartTracker, for trackUserEvent. Impressions and clicks
 * are therefore reported under the page that the view and duration events use.
 */
public final class CategoryPageUserTracker extends Lambda implements Function1 {
	public static final CategoryPageUserTracker INSTANCE = new CategoryPageUserTracker();
	
	public CategoryPageUserTracker() {
		super(1);
	}
	
	@Override
	public Object invoke(Object obj) {
		invoke((Page.PageEventBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Page.PageEventBuilder $receiver) {
		// Rejects a null builder with an exception before anything is set.
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setPageType(PageType.category_creator_rec_page);
	}

}
