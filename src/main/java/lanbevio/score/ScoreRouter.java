/*
 * Links the page-score view, its controller and the component through ViewLinker, adding nothing
 * beyond passing all three to the superclass.
 */
package lanbevio.score;

import com.lorvodex.lanbevio.pages.score.PageScoreView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class ScoreRouter extends ViewLinker<PageScoreView, ScoreController, ScoreRouter, PageScoreBuilder.PageScoreComponent>
{
    public ScoreRouter(final PageScoreView view, final ScoreController controller, final PageScoreBuilder.PageScoreComponent component) {
        super(view, controller, component);
    }
}
