/*
 * Holds one page of a college-name listing: the names plus page, page_size and total counters. The
 * constructor starts with an empty list and a page size of 10, so a page built without data
 * reports no names rather than null. page and total start at 0. setCollegeNames rejects null.
 */
package app.account.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CollegeListPage {
    @SerializedName(value = "college_names")
    public List<String> collegeNames;
    public int page;
    public int page_size;
    public int total;

    public CollegeListPage() {
        // The list from emptyList cannot be modified, so replace it through setCollegeNames
        // instead of adding to it.
        this.collegeNames = CollectionsKt.emptyList();
        this.page_size = 10;
    }

    public final List<String> getCollegeNames() {
        return this.collegeNames;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getPage_size() {
        return this.page_size;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCollegeNames(List<String> collegeNames) {
        Intrinsics.checkParameterIsNotNull(collegeNames, "<set-?>");
        this.collegeNames = collegeNames;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
