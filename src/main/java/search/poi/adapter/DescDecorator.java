/*
 * Fills a TextView with the item's description wrapped in curly quotes and gives the text 4dp of
 * extra line spacing; PoiItemAdapter hands it to ViewUtils.showIf for the description view.
 */
package search.poi.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import lib.common.widgets.recycler.RecyclerViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import search.poi.model.SearchPoiItemBase;

public final class DescDecorator extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final /* synthetic */ SearchPoiItemBase $item;

    public DescDecorator(SearchPoiItemBase searchPoiItemBase) {
        // Arity 1 matches Function1, whose invoke takes a single TextView.
        super(1);
        this.$item = searchPoiItemBase;
    }

    public final void styleDesc(@NotNull TextView textView) {
        StringBuilder builder = new StringBuilder();
        builder.append('“');
        builder.append(this.$item.getDesc());
        builder.append('”');
        textView.setText(builder.toString());
        // The 4dp is converted to pixels with the system display metrics, so a screen of density 2
        // gets 8px.
        RecyclerViewUtils.setLineSpacing(textView, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    public Unit invoke(TextView textView) {
        styleDesc(textView);
        // Function1 must return a value, so Unit.INSTANCE is returned; it carries no data.
        return Unit.INSTANCE;
    }
}
