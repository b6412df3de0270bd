/*
 * Holds one fixed Theme, built once with the singleton, and getCurrentTheme always returns that
 * same object.
 */
package app.share.live.theme;

import com.lorvodex.alpha.R;

/** The live room's look: the theme in use and its pieces (the praise icon of the light-up row). */
public final class ThemeConfig {
    public static final ThemeConfig INSTANCE = new ThemeConfig();

    private final Theme currentTheme = new Theme(R.drawable.alpha_ic_praise);

    private ThemeConfig() {
    }

    public final Theme getCurrentTheme() {
        return currentTheme;
    }

    /**
     * Immutable: the praise icon resource is set once, in the constructor.
     */
    public static final class Theme {
        private final int praiseIconRes;

        public Theme(int praiseIconRes) {
            this.praiseIconRes = praiseIconRes;
        }

        public final int getPraiseIconRes() {
            return praiseIconRes;
        }
    }
}
