// Firebase stand-in (see FirebaseDatabase).
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class Query {
    private final JSONObject node;
    private final String orderBy, value;
    private final int limit;

    Query(JSONObject node, String orderBy, String value, int limit) {
        this.node = node;
        this.orderBy = orderBy;
        this.value = value;
        this.limit = limit;
    }

    JSONObject childNode(String key) {
        JSONObject child = node.optJSONObject(key);
        return child == null ? new JSONObject() : child;
    }

    public Query orderByChild(String path) { return new Query(node, path, value, limit); }

    public Query equalTo(String value) { return new Query(node, orderBy, value, limit); }

    public Query limitToLast(int limit) { return new Query(node, orderBy, value, limit); }

    /**
     * Calls onChildAdded synchronously, once per match, before returning; Firebase delivers these
     * asynchronously and keeps listening.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        List<String> keys = new ArrayList<>();
        node.keys().forEachRemaining(keys::add);
        keys.removeIf(key -> !Objects.equals(value, childNode(key).opt(orderBy)));
        keys.sort(Comparator.comparingLong(Query::keyRank).thenComparing(Comparator.naturalOrder()));
        String previous = null;
        for (String key : keys.subList(Math.max(0, keys.size() - limit), keys.size())) {
            listener.onChildAdded(new DataSnapshot(childNode(key)), previous);
            previous = key;
        }
        return listener;
    }

    /**
     * Does nothing here; Firebase detaches the listener.
     */
    public void removeEventListener(ChildEventListener listener) { } // nothing is pending

    /** 32-bit integer keys come first, in numeric order. */
    private static long keyRank(String key) {
        long number = key.matches("0|-?[1-9]\\d{0,9}") ? Long.parseLong(key) : Long.MAX_VALUE;
        return number == (int) number ? number : Long.MAX_VALUE;
    }
}
