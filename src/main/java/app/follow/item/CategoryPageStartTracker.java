/*
 * Page-section configurator for tracking: it marks a page event builder as the category creator
 * recommendation page, and its shared INSTANCE is passed to withPage when the page view starts.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Page;
import app.track.event.model.PageType;

public final class CategoryPageStartTracker extends Lambda implements Function1 {
	public static final CategoryPageStartTracker INSTANCE = new CategoryPageStartTracker();
	
	public CategoryPageStartTracker() {
		super(1);
	}
	
	@Override
	public Object invoke(Object obj) {
		// The untyped bridge casts its argument, so anything other than a page event builder
		// throws ClassCastException.
		invoke((Page.PageEventBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Page.PageEventBuilder $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setPageType(PageType.category_creator_rec_page);
	}

}
