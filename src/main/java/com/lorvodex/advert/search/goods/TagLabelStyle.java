/*
 * Holds a single shared style callback that GoodsAdView.updateTagContainer applies to each tag
 * chip: when invoked with a LabelScope, it sets the style value -2 on that scope.
 */
package com.lorvodex.advert.search.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.share.layout.dsl.LabelScope;

public final class TagLabelStyle extends Lambda implements Function1 {
    public static final TagLabelStyle INSTANCE;

    public final void applyStyle(LabelScope scope) {
        scope.setStyle(-2);
    }

    @Override
    public Object invoke(Object arg) {
        this.applyStyle((LabelScope)arg);
        return Unit.INSTANCE;
    }

    public TagLabelStyle() {
        super(1);
    }

    static {
        INSTANCE = new TagLabelStyle();
    }
}
