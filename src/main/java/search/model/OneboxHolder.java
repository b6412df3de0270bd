/*
 * Mutable holder for one OneBox; the field starts null and the setter also accepts null.
 */
package search.model;

/**
 * 用于传递Onebox
 */
public final class OneboxHolder {

    public OneBox onebox;

    public final OneBox getOnebox() {
        return this.onebox;
    }

    public final void setOnebox(OneBox searchOnebox) {
        this.onebox = searchOnebox;
    }
}
