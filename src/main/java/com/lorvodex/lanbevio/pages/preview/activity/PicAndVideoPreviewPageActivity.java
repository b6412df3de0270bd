/*
 * Hosts the picture and video preview screen and lets a drag gesture close it. A DragCloseHelper
 * is built in onCreate and sees every touch in dispatchTouchEvent before normal dispatch. The
 * helper is also handed to the preview builder through a dependency whose getter reads the field
 * at call time. Callers launch the screen through Companion.start, which packs a goods id and the
 * preview data into the intent.
 */
package com.lorvodex.lanbevio.pages.preview.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import app.preview.inject.PicAndVideoPreviewBuilder;
import lanbevio.filter.widget.DragCloseHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PicAndVideoPreviewPageActivity extends LanbevioBaseActivity {
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;
    /**
     * Assigned in onCreate; reading it earlier through the accessor or dispatchTouchEvent throws
     * an uninitialized-property exception.
     */
    public DragCloseHelper dragCloseHelper;

    public static final class Companion {
        public Companion() {
        }

        public final void start(Activity activity, String str, PreviewDataWrapper previewDataWrapper, View view) {
            Intrinsics.checkParameterIsNotNull(activity, "context");
            Intrinsics.checkParameterIsNotNull(str, "goodsId");
            Intrinsics.checkParameterIsNotNull(previewDataWrapper, "outerData");
            Intrinsics.checkParameterIsNotNull(view, "shareElementView");
            // With an empty picture list no activity is started at all, even if the wrapper
            // carries a video.
            if (!previewDataWrapper.getPicList().isEmpty()) {
                Intent intent = new Intent(activity, PicAndVideoPreviewPageActivity.class);
                intent.putExtra("goods_id", str);
                // The wrapper goes in as a Parcelable, so it is written and rebuilt through
                // PreviewDataWrapper's parcel methods.
                intent.putExtra("outter_data", previewDataWrapper);
                ViewCompat.setTransitionName(view, "share_view");
                activity.startActivity(intent);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final DragCloseHelper access$getDragCloseHelper$p(PicAndVideoPreviewPageActivity picAndVideoPreviewPageActivity) {
        DragCloseHelper dragCloseHelper = picAndVideoPreviewPageActivity.dragCloseHelper;
        if (dragCloseHelper != null) {
            return dragCloseHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dragCloseHelper");
        throw null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        setSwipeBackEnabled(false);
        // The dependency does not capture the helper now; each getToolbarDependency call reads the
        // current field through the accessor.
        return new PicAndVideoPreviewBuilder(new PicAndVideoPreviewBuilder.PicAndVideoPreviewDependency() {
            @Override
            public DragCloseHelper getToolbarDependency() {
                return access$getDragCloseHelper$p(PicAndVideoPreviewPageActivity.this);
            }
        }).build(viewGroup, this);
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Null events skip the helper and go straight to the default dispatch.
        if (!(motionEvent == null)) {
            DragCloseHelper dragCloseHelper = this.dragCloseHelper;
            if (dragCloseHelper != null) {
                // A true result means the helper consumed the event for its drag, so the views
                // below never see it.
                if (dragCloseHelper.handleTouchEvent(motionEvent)) {
                    return true;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dragCloseHelper");
                throw null;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void onCreate(Bundle bundle) {
        // Created before super.onCreate so that anything the base class triggers during creation,
        // such as touch dispatch or the linker's dependency, finds the field set instead of
        // throwing.
        this.dragCloseHelper = new DragCloseHelper(this);
        super.onCreate(bundle);
    }
}
