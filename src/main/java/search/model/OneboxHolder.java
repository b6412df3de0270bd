package search.model;

/**
 * 用于传递Onebox
 */
public final class OneboxHolder {

    /**
     * May be null until setOnebox is called, so readers must handle a missing value.
     */
    public SearchOnebox onebox;

    public final SearchOnebox getOnebox() {
        return this.onebox;
    }

    public final void setOnebox(SearchOnebox searchOnebox) {
        this.onebox = searchOnebox;
    }
}
