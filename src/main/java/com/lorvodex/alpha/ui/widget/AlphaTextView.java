package com.lorvodex.alpha.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * The live screens' text view: colours and text from resource ids, and an icon loaded from a URL
 * beside or above the text.
 */
public class AlphaTextView extends AppCompatTextView {
    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextColorResId(int colorResId) {
        setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setBgColorResId(int colorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setTextResId(int textResId) {
        setText(textResId);
    }

    /**
     * Loads the picture at url at width x height and shows it above the text when top is true,
     * else before it. An empty url leaves the icon as it is.
     */
    public void loadIcon(String url, final int width, final int height, final boolean top) {
        if (url == null || url.length() == 0) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        Fresco.getImagePipeline().fetchDecodedImage(request, this).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                Drawable icon = new BitmapDrawable(getResources(), bitmap.copy(bitmap.getConfig(), false));
                icon.setBounds(0, 0, width, height);
                if (top) {
                    setCompoundDrawables(null, icon, null, null);
                } else {
                    setCompoundDrawables(icon, null, null, null);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * The form that Java callers use for default arguments: bit 8 of mask leaves out top (false).
     */
    public static void loadIcon(AlphaTextView view, String url, int width, int height, boolean top, int mask, Object marker) {
        view.loadIcon(url, width, height, (mask & 8) == 0 && top);
    }
}
