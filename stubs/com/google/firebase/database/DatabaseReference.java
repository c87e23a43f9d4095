// Firebase stand-in (see FirebaseDatabase): a place in the tree.
package com.google.firebase.database;

import org.json.JSONObject;

public class DatabaseReference extends Query {
    DatabaseReference(JSONObject node) { super(node, null, null, Integer.MAX_VALUE); }

    public DatabaseReference child(String path) { return new DatabaseReference(childNode(path)); }

    public void keepSynced(boolean keepSynced) { } // nothing to sync
}
