package app.base.model;

/** Base of the app's data beans (app.ad.bean.AdPreviewBean); it adds no members of its own. */
public abstract class BaseModel {
}
