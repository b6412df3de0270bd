/*
 * Mutable pair of page number and page size; both setters accept any int without range checks.
 */
package lanbevio.search.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Pagination {
    public int pageNumber;
    public int pageSize;

    public Pagination() {
        // Mask 3 sets both bits, so both values default: page number 0 and page size 0.
        this(0, 0, 3, null);
    }

    public Pagination(int i, int i2) {
        this.pageNumber = i;
        this.pageSize = i2;
    }

    public Pagination(int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces the page number with 0 and bit 2 replaces the page size with 0; a passed
        // value is used only when its bit is clear.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
