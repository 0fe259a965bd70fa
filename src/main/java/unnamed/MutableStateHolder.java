package unnamed;

import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * A small holder whose fields play the role chosen by kind. Kind 4 builds the parameters of one
 * billing product (first: the product details, second: the offer token). Kind 12 parses through
 * the parser in first, for the streams listed in second. Kind 17 is a media browser
 * root (rootId, extras). Other holders use the named slots their owners fill in: a handler with
 * its listener, a view binding with its listener or consumer, counters of succeeded and failed
 * calls, a state flow.
 */
public final class MutableStateHolder implements ResultParser {
    /** Which role this holder plays. */
    public final int kind;

    public Object first;
    public Object second;

    /** Kind 17: the root media id and the extras sent with it. */
    public Object rootId;
    public Object extras;

    /** The handler events are posted on, and the listener they go to. */
    public Object handler;
    public Object listener;

    /** A bound view holder and what is told of its events. */
    public Object holder;
    public Object gridHolder;
    public Object grid;
    public Object consumer;

    public Object owner;
    public Object source;
    public Object flow;

    /** Call counters, each an AtomicLong. */
    public Object succeeded;
    public Object failed;

    public MutableStateHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public MutableStateHolder(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        if (kind == 17) {
            first.getClass();
            this.rootId = first;
            this.extras = second;
        }
    }

    /** Kind 12: parses with the wrapped parser; second holds the stream keys asked for. */
    @Override
    public final Object parse(Uri uri, InputStream inputStream) throws IOException {
        return ((ResultParser) first).parse(uri, inputStream);
    }

    /**
     * The rollouts of an activated config: each affected parameter of each rollout with the value
     * the config gives it, "" when it has none.
     */
    public final ConfigUpdateInfo buildUpdate(ConfigSnapshot snapshot) throws FirebaseRemoteConfigException {
        ConfigUpdateInfo update = new ConfigUpdateInfo();
        try {
            for (int i = 0; i < snapshot.rolloutMetadata.length(); i++) {
                JSONObject rollout = snapshot.rolloutMetadata.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                String variantId = rollout.getString("variantId");
                JSONArray keys = rollout.getJSONArray("affectedParameterKeys");
                for (int j = 0; j < keys.length(); j++) {
                    String key = keys.getString(j);
                    String value = snapshot.configs.get(key);
                    update.assignments.add(new ConfigUpdateInfo.Assignment(rolloutId, variantId, key, value == null ? "" : value, snapshot.templateVersion));
                }
            }
        } catch (JSONException e) {
            throw new FirebaseRemoteConfigException("The rollouts of the config can't be read: " + e.getMessage());
        }
        return update;
    }
}
