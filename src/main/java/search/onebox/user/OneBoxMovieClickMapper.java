/*
 * Turns each click signal from a movie card into a MovieClickEvent of type
 * SEARCH_ONEBOX_MOVIE_CLICK that carries the item given at construction.
 */
package search.onebox.user;

import lanbevio.search.model.OneBoxItem;
import search.result.convert.MovieClickEvent;
import search.result.convert.MovieClickEventType;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class OneBoxMovieClickMapper<T, R> implements Function<Unit, MovieClickEvent> {
    public final OneBoxItem item;

    public OneBoxMovieClickMapper(OneBoxItem item) {
        this.item = item;
    }

    /**
     * The Unit click value is ignored, and a new event is built for every click.
     */
    @Override
    public final MovieClickEvent apply(Unit it) {
        return new MovieClickEvent(MovieClickEventType.SEARCH_ONEBOX_MOVIE_CLICK, this.item);
    }
}
