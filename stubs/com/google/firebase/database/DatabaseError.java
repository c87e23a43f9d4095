// Firebase stand-in (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {
    private String message;

    public String getMessage() { return message; }
}
