/*
 * Lists page sources, each carrying a lowercase string value that strValue exposes; for example,
 * SEM maps to "sem".
 */
package lanbevio.search.model;

public enum PageSourceType {
    STORE("store"),
    HOME("home"),
    EXPLORE("explore"),
    SEM("sem"),
    INVISIBLE("invisible");
    
    public final String strValue;

    private PageSourceType(String str) {
        this.strValue = str;
    }

    public final String getStrValue() {
        return this.strValue;
    }
}
