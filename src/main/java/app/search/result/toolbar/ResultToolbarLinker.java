/*
 * Links the result toolbar view, its ResultGoodsController and the toolbar component through the
 * framework's ViewLinker base, adding no behavior beyond handing all three to the superclass.
 */
package app.search.result.toolbar;

import com.lorvodex.lanbevio.search.result.toolbar.ResultToolbarView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class ResultToolbarLinker extends ViewLinker<ResultToolbarView, ResultGoodsController, ResultToolbarLinker, ResultToolbarBuilder.ResultToolbarComponent> {

    public ResultToolbarLinker(ResultToolbarView view, ResultGoodsController controller, ResultToolbarBuilder.ResultToolbarComponent component) {
        super(view, controller, component);
    }
}
