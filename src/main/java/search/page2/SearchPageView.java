package search.page2;

import android.view.View;

/**
 * A search page (the store search's entry page): the view that its tracking reports, the
 * autocomplete words for typed text, and its trending page.
 */
public interface SearchPageView extends ActivityProvider {
	View getTrackView();

	void onAutocompleteWords(String autocompleteWords);

	void showTrendingPage();
}
