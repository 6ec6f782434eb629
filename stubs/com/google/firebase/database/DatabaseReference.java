// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database SDK):
// a path (keys joined by "/") in the JSON tree of the file that FirebaseDatabase names. A read
// answers later, posted to the main Looper as the real SDK does: onDataChange with a snapshot of
// the node at the path (its value null when the path is missing), or onCancelled when there is
// no file or it is not JSON.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class DatabaseReference {

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] keys = pathString.split("/");
        String[] childPath = Arrays.copyOf(path, path.length + keys.length);
        System.arraycopy(keys, 0, childPath, path.length, keys.length);
        return new DatabaseReference(childPath);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String fileName = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
                Object node = fileName == null ? null : readTree(new File(fileName));
                if (node == null) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : path) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }

    /** The whole tree of the database file, or null when it can't be read as a JSON object. */
    private static JSONObject readTree(File file) {
        try {
            return new JSONObject(FileUtils.readFileToString(file, "UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
