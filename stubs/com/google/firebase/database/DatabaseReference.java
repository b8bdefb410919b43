// Stand-in for Firebase Realtime Database (not served here): a path in the data tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Unlike Firebase, keys with . # $ [ or ] pass unchecked.
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Stores the value's bean properties (or the value itself) here; null removes what is here. */
    public void setValue(Object value) {
        database.write(path, FirebaseDatabase.mapper.convertValue(value, Object.class));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Stops calls to a listener added here, those already on their way included. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
