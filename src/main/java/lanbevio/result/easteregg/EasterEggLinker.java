/*
 * Ties the easter egg view, its controller and its component together by passing all three to
 * ViewLinker. Each argument is checked for null after the superclass constructor has already
 * received it, so a null throws only then.
 */
package lanbevio.result.easteregg;

import com.lorvodex.lanbevio.search.result.notes.item.onebox.easteregg.EasterEggView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class EasterEggLinker extends ViewLinker<EasterEggView, EasterEggController, EasterEggLinker, EasterEggBuilder.EasterEggComponent> {
    public EasterEggLinker(EasterEggView easterEggView, EasterEggController easterEggController, EasterEggBuilder.EasterEggComponent easterEggComponent) {
        super(easterEggView, easterEggController, easterEggComponent);
        Intrinsics.checkParameterIsNotNull(easterEggView, "view");
        Intrinsics.checkParameterIsNotNull(easterEggController, "controller");
        Intrinsics.checkParameterIsNotNull(easterEggComponent, "component");
    }
}
