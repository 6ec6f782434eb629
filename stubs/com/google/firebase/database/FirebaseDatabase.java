// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database SDK):
// a small replacement that reads the database's JSON tree from a local file instead of the cloud.
// The file is named by the Java system property "firebase.database.file" (e.g.
// -Dfirebase.database.file=/path/db.json, or System.setProperty in a run); it holds the database
// as exported JSON, e.g. {"Ads":[{"F":"FB","N":"NFB",...}]}. No property or no readable file:
// every read answers onCancelled.
package com.google.firebase.database;

public class FirebaseDatabase {

    /** The system property that names the JSON file holding the database. */
    static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
