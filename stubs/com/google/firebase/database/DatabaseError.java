// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database SDK): a read
// of the stand-in database was cancelled (no database file, or it is not JSON).
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
