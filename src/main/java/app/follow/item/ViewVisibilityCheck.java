/*
 * Exposure check installed by RecommendTracker on its ExposureTracker: given an item's index and
 * view, it reports whether the view is visible enough to count and ignores the index.
 */
package app.follow.item;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import exposure.ExposureUtils;

public final class ViewVisibilityCheck extends Lambda implements Function2 {
	public static final ViewVisibilityCheck INSTANCE = new ViewVisibilityCheck();
	
	public ViewVisibilityCheck() {
		super(2);
	}
	
	@Override
	public Object invoke(Object obj, Object obj2) {
		// Boxes the boolean so the tracker can call this as an untyped two-argument function.
		return Boolean.valueOf(invoke(((Number)obj).intValue(), (View)obj2));
	}
	
	public final boolean invoke(final int index, final View view) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		// An item counts as exposed once half of it is visible
		return ExposureUtils.isViewVisible(view, 0.5F, false, 2, null);
	}

}
