package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small holder that several classes share, each kind using its own fields: a color read from a
 * resource (kind 2), an HTTP status line (kind 13), an immutable map builder (kind 6), the
 * accumulator of a parsed document's fields (kind 16), a media source's event dispatcher, a queued
 * session request and a stream's observer.
 */
public final class ColorResource implements ParseAccumulator {
    public final int kind;

    /** A color: its gradient, its state list, and its plain color. */
    public Shader shader;
    public ColorStateList colorStateList;
    public int color;

    /** A status line: the protocol, the code and the reason. */
    public Object protocol;
    public int code;
    public String message;

    /** A map builder's keys and values, alternating, and how many entries are in it. */
    public Object[] keysAndValues;
    public int size;
    /** The duplicate key the last build found, if any. */
    public Object duplicateKey;

    /** A parsed document: where the data comes from, the field paths seen and the transforms. */
    public int dataSource;
    public HashSet fieldSet;
    public ArrayList entries;

    /** An event dispatcher: its listeners, the window index and the media period. */
    public Object listeners;
    public int id;
    public Object queue;

    /** A session request: the session, the controller and the sequence number. */
    public Object session;
    public Object controller;
    public int sequence;

    /** A stream observer: the stream and its listener. */
    public Object stream;
    public Object listener;

    /** A map builder (kind 6) with room for that many entries, or a parse accumulator (kind 16). */
    public ColorResource(int value, int kind) {
        this.kind = kind;
        if (kind == 16) {
            this.dataSource = value;
            this.fieldSet = new HashSet();
            this.entries = new ArrayList();
        } else {
            this.keysAndValues = new Object[value * 2];
        }
    }

    @Override
    public Set fieldSet() {
        return fieldSet;
    }

    @Override
    public List entries() {
        return entries;
    }

    /** A color (kind 2). */
    public ColorResource(Shader shader, ColorStateList colorStateList, int color, int kind) {
        this.kind = kind;
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /** A status line (kind 13). */
    public ColorResource(Object protocol, int code, String message, int kind) {
        this.kind = kind;
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    /** An event dispatcher for a window and a media period. */
    public ColorResource(Object listeners, int id, Object queue) {
        this.kind = 0;
        this.listeners = listeners;
        this.id = id;
        this.queue = queue;
    }

    /** A queued request of a session's controller. */
    public ColorResource(Object session, Object controller, int sequence) {
        this.kind = 1;
        this.session = session;
        this.controller = controller;
        this.sequence = sequence;
    }

    /** The color a resource names, or null when it names none. */
    public static ColorResource inflate(Resources resources, int resId, Resources.Theme theme) {
        ColorStateList list = ResourcesCompat.getColorStateList(resources, resId, theme);
        return list == null ? null : new ColorResource(null, list, list.getDefaultColor(), 2);
    }

    /** Adds each entry of a map builder. */
    public final void addAllEntries(Collection entries) {
        int needed = (size + entries.size()) * 2;
        if (needed > keysAndValues.length) {
            keysAndValues = Arrays.copyOf(keysAndValues, Math.max(needed, keysAndValues.length * 2));
        }
        for (Object entry : entries) {
            Map.Entry mapEntry = (Map.Entry) entry;
            keysAndValues[size * 2] = mapEntry.getKey();
            keysAndValues[size * 2 + 1] = mapEntry.getValue();
            size++;
        }
    }

    /** The map built; a repeated key throws when throwIfDuplicateKeys, else its last value wins. */
    public final ImmutableMap build(boolean throwIfDuplicateKeys) {
        ImmutableMap map = RegularImmutableMap.create(size, keysAndValues, this);
        if (throwIfDuplicateKeys && duplicateKey != null) {
            throw ((DuplicateKeyError) duplicateKey).getException();
        }
        return map;
    }

    /** Tells each listener of an event dispatcher the event. */
    public final void dispatch(Consumer4 event) {
        for (Object listener : (Iterable) listeners) {
            event.accept(listener);
        }
    }
}
