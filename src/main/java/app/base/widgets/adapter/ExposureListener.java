/*
 * A row binds its item through bindData. Two default hooks let a row skip setup, and report an
 * impression only if it also implements ImpressionProvider.
 */
package app.base.widgets.adapter;

import android.view.View;

import search.impression2.ImpressionProvider;

/**
 * A row view of a CommonRvAdapter list: it is bound to one item of the list, and told when its
 * row has been seen (ExposureHelper).
 */
public interface ExposureListener<T> {
    void bindData(T data, int position);

    /** Sets up the row once it is made (its clicks, sizes); CommonRvAdapter calls it. */
    default void initViews(View view) {
    }

    /** The row has been seen: a row that reports impressions (ImpressionProvider) reports one. */
    default void onImpression() {
        // A row that is not an ImpressionProvider does nothing here unless it overrides this
        // method.
        if (this instanceof ImpressionProvider) {
            ((ImpressionProvider) this).reportImpression();
        }
    }
}
