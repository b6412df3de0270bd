/*
 * Status callbacks for a search screen, covering loading, content, errors, empty states, refresh,
 * load-more and page finishing, each shown by the implementing view.
 */
package search.page2;

public interface SearchStatusView extends ActivityProvider {
	void showLoading();
	void hideLoading();
	void showContent();
	
	void showError();
	
	void showGlobalStatus(int status, String errContent, boolean enableTip);
	
	void setLoadMoreEnabled(boolean status);
	void setSearchKeyword(String keyword);
	
	void onBackPressed();
	void setRefreshing(boolean status);
	void finishPage();
	void refreshPage();
	
	void startGlobalLoading();
	void endGlobalLoading();
	void startLoadMore();
	void endLoadMore();
	void showNetError(boolean isFilter);
	void showListEmpty(boolean isFilter);
	void showViolationEmpty(String words);
	void showLoadEnd();
	void showTeenagerEmpty();
	
	public static final class DefaultImpls {
        /**
         * Default-argument bridge: a non-null obj throws. Mask bit 2 replaces errContent with an
         * empty string and bit 4 sets the last argument to false. Example: mask 6 with status 1
         * calls showGlobalStatus(1, "", false).
         */
        public static void showGlobalStatus(SearchStatusView searchStatusView, int status, String errContent, boolean disableTip, int mask, Object obj) {
            if (obj != null) {
            	throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showGlobalStatus");
            }
            
            if ((mask & 2) != 0) {
            	errContent = "";
            }
            if ((mask & 4) != 0) {
            	disableTip = false;
            }
            
            searchStatusView.showGlobalStatus(status, errContent, disableTip);
        }
    }
}
