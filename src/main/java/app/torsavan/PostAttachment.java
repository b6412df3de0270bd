package app.torsavan;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a new note is attached to, handed to the note editor as JSON ("attach"): the pages (goods,
 * places) it is about, and an optional source tag.
 */
public final class PostAttachment {
    public final List<PostAttachmentItem> items;
    public final String source;

    public PostAttachment(List<PostAttachmentItem> items, String source) {
        this.items = items;
        this.source = source;
    }

    /** Kotlin-default form: mask bit 2 leaves the source out. */
    public PostAttachment(List<PostAttachmentItem> items, String source, int mask, DefaultConstructorMarker marker) {
        this(items, (mask & 2) != 0 ? null : source);
    }
}
