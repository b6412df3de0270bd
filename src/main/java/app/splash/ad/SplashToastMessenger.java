/*
 * Serves as the callback for splash decisions by showing one toast string per outcome, read from
 * the application obtained through XYUtilsCenter, when the toast switch is on.
 */
package app.splash.ad;

import app.core.storage.kv.KeyValueStore;
import widgets.toast.ToastUtils;
import com.lorvodex.ads.R;
import com.lorvodex.utils.XYUtilsCenter;

public final class SplashToastMessenger implements CallbackConverter.Callback {
    // toasts are only shown when the "isShowAdsToast" switch is on
    public final boolean enabled = KeyValueStore.getInstance().getBoolean("isShowAdsToast", false);

    /**
     * Does nothing unless the switch was on when this instance was built; a change to the switch
     * only affects instances created afterwards.
     */
    public final void showToast(int msgResId) {
        if (this.enabled) {
            ToastUtils.show(XYUtilsCenter.getApp().getString(msgResId));
        }
    }

    @Override
    public void onNoConfig() {
        this.showToast(R.string.ads_splash_no_config);
    }

    @Override
    public void onNotLogin() {
        this.showToast(R.string.ads_splash_not_login);
    }

    @Override
    public void onNoValidGroup() {
        this.showToast(R.string.ads_splash_no_valid_group);
    }

    @Override
    public void onNoResource() {
        this.showToast(R.string.ads_splash_no_resource);
    }

    @Override
    public void onBrakeSuccess() {
        this.showToast(R.string.ads_splash_brake_success_not_show);
    }

    @Override
    public void onBlank() {
        this.showToast(R.string.ads_splash_blank);
    }
}
