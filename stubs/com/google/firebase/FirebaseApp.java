// Stand-in for com.google.firebase.FirebaseApp (Firebase SDK, served by no registry here). The
// stand-in database (FirebaseDatabase) needs no set-up, so this only hands back an app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
