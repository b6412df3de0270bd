package app.torsavan;

/** One page a new note is attached to: its id and its kind ("goods", "poi"). */
public final class PostAttachmentItem {
    public final String id;
    public final String type;

    public PostAttachmentItem(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
