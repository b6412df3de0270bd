/*
 * Turns seek bar moves made by the user into seeks on the preview's video widget, with progress
 * read as a percentage of the duration.
 */
package lanbevio.preview.video;

import android.widget.SeekBar;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.video.VideoPreviewView;
import com.lorvodex.lanbevio.pages.preview.video.VideoPreviewWidget;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPreviewView view;

    public SeekBarListener(VideoPreviewView view) {
        this.view = view;
    }

    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // Progress set from code is ignored, so only the user's touches cause a seek.
        if (fromUser) {
            VideoPreviewWidget target = ((VideoPreviewWidget) view._$_findCachedViewById(R.id.videoWidget));
            // Example: a duration of 60000 with progress 25 gives 60000 * 25 / 100.0 = 15000; both
            // lookups return the same cached widget.
            VideoPreviewWidget source = ((VideoPreviewWidget) view._$_findCachedViewById(R.id.videoWidget));
            // Progress is a percentage of the video duration
            target.seekTo((long) (source.getDuration() * progress / 100.0F));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
