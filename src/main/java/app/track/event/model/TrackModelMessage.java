/*
 * TrackModelMessage keeps every part of a tracking event as named values in one ordered map that
 * all its builder interfaces write into. putField sets or, given null, removes a value. addField
 * turns a name into a growing list. field reads a single value and fields exposes the whole map
 * read-only. A name that is absent from the map means unset, because no method stores null as a
 * direct value.
 */
package app.track.event.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One part of a tracking event (its event, page, index, a target ...) as TrackEventBuilder fills
 * it. The model names each part's builder in several ways (AdTargetBuilder, Event.Builder,
 * AdTarget.Builder ...); this one class is all of them, so a block typed with any of those names
 * fills it.
 */
public final class TrackModelMessage implements
        AdTargetBuilder,
        PositionBuilder,
        PageEventBuilder,
        AdDetailBuilder,
        UserBuilder,
        CommonEventBuilder,
        GoodsClickTarget,
        UserIdTrackBuilder,
        AdTrackBuilder,
        VerifiedUserBuilder,
        UserTrackBuilder,
        ClickSourceBuilder,
        NoteEventBuilder,
        PermissionBuilder,
        NoteTrackBuilder,
        NoteBuilder,
        ExtraInfoBuilder,
        TagTargetBuilder,
        PoiTargetBuilder,
        NoteTargetBuilder,
        NoteLikeBuilder,
        CouponTargetBuilder,
        ActionBuilder,
        SearchTargetBuilder,
        ScoreTrackBuilder,
        ResourceBuilder,
        QuestionTargetBuilder,
        ParamBuilder,
        PageTargetBuilder,
        PageBuilder,
        ListParamBuilder,
        ItemIdBuilder,
        EmptyBuilder,
        AdTarget.Builder,
        Event.Builder,
        Event.AdTargetBuilder,
        Page.Builder,
        Page.PageEventBuilder,
        PageEvent.Builder,
        Position.Builder,
        Position.PositionBuilder,
        CommonEvent.Builder,
        EventInfo.Builder,
        SearchInfo.Builder,
        SearchInfo.CommonEventBuilder,
        ExtraInfo.Builder,
        UserInfo.Builder,
        UserInfo.UserBuilder,
        User.Builder,
        NoteTarget.Builder,
        TrackPage.Builder,
        Note.Builder,
        IndexInfo.Builder,
        CategoryTarget.Builder,
        AdDetail.Builder,
        UserTrack.Builder,
        UserIdTrack.Builder,
        TrackIndex.Builder,
        SearchTarget.Builder,
        RelatedNote.Builder,
        PageInfo.Builder,
        MallStoreTarget.Builder,
        GoodsTarget.Builder,
        ClickTarget.Builder {

    // Insertion order is kept, so fields() and toString list names in the order each was first
    // set.
    private final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    @Override
    public TrackModelMessage putField(String name, Object value) {
        // Removing instead of storing null means field(name) returning null always means the name
        // is unset.
        if (value == null) {
            fields.remove(name);
        } else {
            // Replacing the value of an existing name keeps that name's original position in the
            // map's order.
            fields.put(name, value);
        }
        return this;
    }

    @Override
    public Object field(String name) {
        return fields.get(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public TrackModelMessage addField(String name, Object value) {
        Object old = fields.get(name);
        List<Object> list;
        // An existing List is appended to in place, whether addField or putField stored it.
        if (old instanceof List) {
            list = (List<Object>) old;
        } else {
            // Example: with "a" stored, addField(name, "b") leaves the list ["a", "b"]; with
            // nothing stored, it leaves ["b"].
            list = new ArrayList<>();
            if (old != null) {
                list.add(old);
            }
            fields.put(name, list);
        }
        // Unlike putField, a null value is kept here as a list element.
        list.add(value);
        return this;
    }

    @Override
    public TrackModelMessage clearField(String name) {
        fields.remove(name);
        return this;
    }

    @Override
    public Map<String, Object> fields() {
        // The view follows later changes, but the lists it contains are not wrapped and stay
        // mutable.
        return Collections.unmodifiableMap(fields);
    }

    @Override
    public String toString() {
        // Prints the map form, for example {page=x, index=[a, b]}.
        return fields.toString();
    }
}
