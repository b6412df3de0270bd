/*
 * Renders fans medal views into rounded bitmaps and memoizes them per level in a static map.
 * getMedalBitmap checks the map and, on a miss, renders through createMedalBitmap and stores the
 * result. clearCache empties the map so the next request renders again. Because the key holds only
 * the level, a cached bitmap keeps whatever group name AccountHolder held when it was first drawn.
 */
package app.alpha.fans.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;

import com.lorvodex.alpha.fans.view.AlphaFansMedalView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.alpha.admin.AccountHolder;
import l.f0.h.n.type.GiftType;
import app.share.alpha.util.BitmapProcessor;
import app.share.base.bitmap.ViewBitmapUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Caches fans medal bitmaps by level.
 */
public final class FansMedalBitmapHelper {

    public final static FansMedalBitmapHelper instance;

    /**
     * Level-keyed cache shared across all callers. Entries stay until clearCache is called.
     */
    public final static Map<Integer, Bitmap> medalBitmapCache;

    static {
        FansMedalBitmapHelper fansMedalBitmapHelper = new FansMedalBitmapHelper();
        instance = fansMedalBitmapHelper;
        Map<Integer, Bitmap> bitmapCache = new LinkedHashMap<Integer, Bitmap>();
        medalBitmapCache = bitmapCache;
    }

    public final Bitmap createMedalBitmap(int level, Context context) {
        AlphaFansMedalView medalView = new AlphaFansMedalView(context);
        medalView.setMedal(level, AccountHolder.INSTANCE.getFansGroupName(), GiftType.TYPE_IM);
        // The medal view is converted to a bitmap through the defaults-filling overload of
        // toBitmap.
        Bitmap medalBitmap = ViewBitmapUtils.toBitmap(ViewBitmapUtils.INSTANCE, medalView, false, 2, null);
        BitmapProcessor processor = BitmapProcessor.INSTANCE;
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        // The 13 dp corner radius is computed from system metrics, for example 26.0 px at density
        // 2.0, and passed to the processor with the bitmap.
        float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)13, resources.getDisplayMetrics());
        return processor.process(medalBitmap, cornerRadius);
    }

    public final Bitmap getMedalBitmap(Context context, int level) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Bitmap retrievedBitmap = medalBitmapCache.get(level);
        if (retrievedBitmap == null) {
            Bitmap medalBitmap = createMedalBitmap(level, context);
            medalBitmapCache.put(level, medalBitmap);
        }
        // The result comes from a second lookup, so a hit and a freshly stored miss are returned
        // the same way.
        return medalBitmapCache.get(level);
    }

    public final void clearCache() {
        medalBitmapCache.clear();
    }

}
