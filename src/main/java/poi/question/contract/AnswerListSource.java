/*
 * Contract for a paged answer list. Each list update arrives with the DiffUtil result from the
 * previous list, and refresh takes a callback that switches the loading display on and off.
 */
package poi.question.contract;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AnswerListSource {

    String getTitle();

    Observable<Pair<List<Object>, DiffUtil.DiffResult>> refresh(Function1<? super Boolean, Unit> showLoading);

    boolean isLoading();

    boolean hasMore();

    Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadMore();
}
