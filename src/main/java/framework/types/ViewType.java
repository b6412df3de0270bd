/*
 * Declares only LINEAR, so any switch over it has a single case.
 */
package framework.types;

/** The kind of root view a builder makes for its part (app.search.toolbar.ToolbarBuilder: a LinearLayout). */
public enum ViewType {
    LINEAR
}
