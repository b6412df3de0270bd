/*
 * Holds at most one MediaPlayer in a static field. Each play releases the previous player before
 * starting another, and release() ends playback. Both methods are synchronized, so a play and a
 * release never interleave.
 */
package com.core.ads.music;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import app.ad.log.AppLogger;

/** Plays one ad's background music (a URL) while the ad shows; release() stops it. */
public final class MusicPlayHelper {

    private static MediaPlayer player;

    private MusicPlayHelper() {
    }

    public static synchronized void play(String musicUrl, Context context, String trackId) {
        release();
        // An empty URL only stops the previous music.
        if (TextUtils.isEmpty(musicUrl)) {
            return;
        }
        // Playback starts in the prepared callback, after prepareAsync has loaded the stream
        // without blocking the caller.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            mediaPlayer.setDataSource(context, Uri.parse(musicUrl));
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            // The player is kept only once set-up succeeded. On failure the new player is released
            // and player stays null, because release() already cleared it.
            player = mediaPlayer;
        } catch (IOException | IllegalStateException e) {
            AppLogger.error("MusicPlayHelper", "ad " + trackId + " music failed: " + e);
            mediaPlayer.release();
        }
    }

    public static synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
