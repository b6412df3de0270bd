/*
 * Contract for the video view used by the ad code: load a URL, read duration and position, mute,
 * and receive status changes through one listener. Host lifecycle calls are forwarded to it, and
 * getRealView gives the Android view to put in the layout.
 */
package ad.video.player;

import android.view.View;

public interface VideoPlayer {

    // 定义由 VideoPlayer 自定义的播放状态
    enum VideoStatus {
        STATE_ERROR,//播放错误
        STATE_IDLE,//播放未开始
        STATE_PREPARING,//播放准备中
        STATE_PREPARED,//播放准备就绪
        STATE_PLAYING,//正在播放
        STATE_PAUSED,//暂停播放
        STATE_COMPLETED,//播放完成
        STATE_RENDERING_START,//视频开始渲染
        STATE_BUFFERING_START,//缓冲开始
        STATE_BUFFERING_END,//缓冲结束
    }

    void setVolume(boolean isMute);

    void setVideoStatusListener(VideoStatusListener listener);

    long getDuration();

    long getCurrentPosition();

    void loadUrl(String url);

    //View 生命周期管理
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    //View释放
    void onDestroy();

    View getRealView();

    interface VideoStatusListener {
        /**
         * The player that raised the change is passed along, so one listener can serve several
         * players.
         */
        void onStateChanged(VideoPlayer videoPlayer, VideoStatus status);
    }
}
