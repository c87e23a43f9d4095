// Firebase stand-in (see FirebaseDatabase).
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class DataSnapshot {
    private final JSONObject data;

    DataSnapshot(JSONObject data) { this.data = data; }

    public <T> T getValue(Class<T> valueType) {
        try {
            T value = valueType.getDeclaredConstructor().newInstance();
            // Public fields only, unconverted; Firebase also uses setters.
            for (Field field : valueType.getFields()) field.set(value, data.opt(field.getName()));
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
