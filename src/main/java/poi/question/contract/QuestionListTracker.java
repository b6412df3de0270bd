/*
 * Contract for tracking item exposure, page views and page stay time on the question list.
 */
package poi.question.contract;

import androidx.recyclerview.widget.RecyclerView;

public interface QuestionListTracker {

    void stopExposure();

    void startExposure(RecyclerView recyclerView);

    void trackPageView();

    void markPageStart();

    void trackPageEnd();

}
