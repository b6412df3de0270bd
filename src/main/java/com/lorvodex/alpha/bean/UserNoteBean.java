/*
 * Note list and total note count, with the count read from the total_notes_count key and the list
 * from the notes field name.
 */
package com.lorvodex.alpha.bean;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.entities.NoteItemBean;

import java.util.List;

public final class UserNoteBean {
    public List<? extends NoteItemBean> notes;
    @SerializedName("total_notes_count")
    public int totalNotesCount;

    /**
     * Returns the same list under an unchecked cast, with no copy, so changes made through it show
     * in the bean.
     */
    public final List<NoteItemBean> getNotes() {
        return (List<NoteItemBean>) this.notes;
    }

    public final int getTotalNotesCount() {
        return this.totalNotesCount;
    }

    public final void setNotes(List<? extends NoteItemBean> notes) {
        this.notes = notes;
    }

    public final void setTotalNotesCount(int totalNotesCount) {
        this.totalNotesCount = totalNotesCount;
    }
}
