/*
 * Fetches the "Ads" node from Firebase Realtime Database at most once per six-hour window and
 * saves its first element through Saveboolean. A stored timestamp of zero counts as never fetched
 * and triggers a read with no network check. Otherwise a read happens only when the interval has
 * passed and the network is available. The single-value listener hands the snapshot to
 * onChildAdded and only then stores the current time. A cancelled read therefore leaves the old
 * timestamp, and the next call tries again.
 */
package com.telterio.allarrylist;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.Rate_Share_Moreapps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Firebase {
    // minimum interval between server reads: 6 hours in milliseconds
    int firebaceCallTime = 60 * 60 * 6 * 1000;
    Activity activity;

    public Firebase(Activity activity) {
        this.activity = activity;
    }

    public void reddatafrom_firebase() {
        long calltime_firebase = Saveboolean.getLastServerCall(activity);
        if (calltime_firebase == 0) {
            // The default app is initialised before getInstance so the database client can be
            // obtained.
            FirebaseApp.initializeApp(activity);
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference();
            DatabaseReference ads = myRef.child("Ads");
            ads.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    onChildAdded(snapshot);
                    // The timestamp is saved after parsing, so even an unusable payload starts a
                    // new six-hour window.
                    Saveboolean.saveLastServerCall(activity, System.currentTimeMillis());
                }

                // No timestamp is stored here, so the next call retries at once.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        } else {
            // Example: a last call 5 hours ago gives 18,000,000 ms, below 21,600,000, so nothing
            // is read. At 7 hours, 25,200,000 ms, a read is made if the network is up.
            if (System.currentTimeMillis() - calltime_firebase > firebaceCallTime
                    && Rate_Share_Moreapps.isNetworkAvaliable(activity, false)) {
                FirebaseApp.initializeApp(activity);
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference myRef = database.getReference();
                DatabaseReference ads = myRef.child("Ads");
                ads.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        onChildAdded(snapshot);
                        Saveboolean.saveLastServerCall(activity, System.currentTimeMillis());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
            }

        }

    }

    /**
     * Gson turns the snapshot value into JSON text, which is parsed as an array, and only index 0
     * is saved. If the node is not a list, parsing fails and array stays null, and the resulting
     * NullPointerException is caught. An empty array makes getJSONObject throw JSONException,
     * which is also caught. In both cases nothing is saved.
     */
    public void onChildAdded(DataSnapshot dataSnapshot) {
        Gson gson = new Gson();
        // A list-shaped node comes back from getValue as a List, which Gson serialises as a JSON
        // array.
        String json = gson.toJson(dataSnapshot.getValue());

        JSONArray array = null;
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsub = array.getJSONObject(0);
            Saveboolean.Save_AdsJson(activity, jsub);

        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }
    }

}
