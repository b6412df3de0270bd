/*
 * Describes one entry with a name, icon, link and id, each starting as an empty string. The
 * setters throw on null through Kotlin's runtime parameter check. SWAN_MINI_PROGRAM is a shared
 * constant reachable both as a static field and through the Companion getter.
 */
package app.account.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppEntry {
    /**
     * Companion holds no state; it only exposes the constant.
     */
    public static final Companion Companion = new Companion(null);
    public static final String SWAN_MINI_PROGRAM = "3";
    public String name = "";
    public String icon = "";
    public String link = "";
    public String id = "";

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getName() {
        return this.name;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setLink(String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.link = link;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getSWAN_MINI_PROGRAM() {
            return SWAN_MINI_PROGRAM;
        }
    }

}
