/*
 * View logic for the recommended-user card. The constructor prepares recommendUserList once with a
 * vertical linear layout and a divider; bindUserList fills the heading texts and attaches the
 * adapter on each bind; setViewAllVisible and viewAllClicks serve the view-all link that the
 * controller toggles and listens to. Every method finds its views by id from the root view.
 */
package recommend.user;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.widgets.decoration.SimpleLineDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import lanbevio.search.model.SearchRecommendUserBean;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendUserPresenter extends BasePresenter<View> {
    public RecommendUserPresenter(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recommendUserList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.recommendUserList");
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // System resources convert 15dp with the device display metrics; at a density of 2.0 the
        // inset is 30 px, and the int cast truncates any fraction.
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Divider with a 15dp left inset.
        ((RecyclerView) view.findViewById(R.id.recommendUserList)).addItemDecoration(new SimpleLineDecoration(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5, 1,
                new Rect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, system.getDisplayMetrics()), 0, 0, 0), 0, 0, 0, 56, null));
    }

    public final void bindUserList(SearchRecommendUserBean searchRecommendUsers, MultiTypeAdapter multiTypeAdapter, String keyword) {
        Intrinsics.checkParameterIsNotNull(searchRecommendUsers, "data");
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        TextView textView = (TextView) getView().findViewById(R.id.recommendName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.recommendName");
        textView.setText(searchRecommendUsers.getTypeName());
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recommendUserList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.recommendUserList");
        // Setting the adapter here on every bind is needed because the presenter attaches it
        // nowhere else.
        recyclerView.setAdapter(multiTypeAdapter);
        TextView textView2 = (TextView) getView().findViewById(R.id.userListName);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "view.userListName");
        // The keyword fills the format argument of the list name string resource.
        textView2.setText(getView().getResources().getString(R.string.lanbevio_result_user_list_name, keyword));
    }

    public final void setViewAllVisible(boolean visible) {
        // Shows or hides the view-all text view; the controller passes true only for more than
        // three users.
        ViewUtils.setVisible((TextView) getView().findViewById(R.id.viewAll), visible, null, 2, null);
    }

    /**
     * Click stream of the view-all text view; the controller subscribes to it in onAttach.
     */
    public final Observable<Unit> viewAllClicks() {
        return ViewClickObservable.clicks$default((TextView) getView().findViewById(R.id.viewAll), 0L, 1, null);
    }
}
