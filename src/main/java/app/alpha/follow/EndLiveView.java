/*
 * View callbacks that receive either the fetched StopInfoBean or the request's Throwable.
 */
package app.alpha.follow;

import com.lorvodex.alpha.bean.StopInfoBean;

import app.presenter.VisibilityListener;

public interface EndLiveView extends VisibilityListener {
    void showStopInfo(StopInfoBean stopInfoBean);

    void onEndLiveFailed(Throwable throwable);
}
