package search.page2;

/**
 * Search page view that adds nothing beyond the hosting-activity accessor.
 */
public interface SearchPageView extends ActivityProvider {
	
}
