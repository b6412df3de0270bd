/*
 * Stand-in for the RTC SDK's video view (where the host's camera preview is drawn), which can't be
 * had here: an empty view that keeps whether the SDK's debug log is shown on it and its margins.
 */
package app.alpha.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UserModel extends FrameLayout {
    private boolean logShown;
    private final float[] logMargin = new float[4];

    public UserModel(Context context) {
        super(context);
    }

    public UserModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLog(boolean show) {
        this.logShown = show;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }

    public boolean isLogShown() {
        return logShown;
    }
}
