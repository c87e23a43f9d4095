// Stand-in for Firebase Realtime Database, a server: the JSON tree in the file that the system
// property firebase.database names, else an empty one.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() { return new FirebaseDatabase(); }

    public DatabaseReference getReference() {
        String file = System.getProperty("firebase.database");
        try {
            return new DatabaseReference(new JSONObject(file == null ? "{}" : Files.readString(Path.of(file))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
