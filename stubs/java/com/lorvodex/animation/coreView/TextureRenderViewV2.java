/*
 * Stand-in for the animation SDK's texture render view (it plays full-screen effect animations
 * from a file), which can't be had here: a view that draws nothing and keeps what it was told to
 * play.
 */
package com.lorvodex.animation.coreView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TextureRenderViewV2 extends View {
    private String playing;

    public TextureRenderViewV2(Context context) {
        super(context);
    }

    public TextureRenderViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing the animation file at path. */
    public void startPlay(String path) {
        this.playing = path;
    }

    public String getPlaying() {
        return playing;
    }
}
