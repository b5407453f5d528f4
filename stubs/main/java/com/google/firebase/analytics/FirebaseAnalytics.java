// Stand-in for Firebase Analytics (not served by any registry here): no event leaves the device;
// each event is written to the Android log under the tag "FA", its parameters sorted by name and
// string values quoted.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("logEvent ").append(name);
        for (String key : new TreeSet<>(params.keySet())) {
            Object value = params.get(key);
            text.append(' ').append(key).append('=').append(value instanceof String ? "\"" + value + "\"" : value);
        }
        Log.d("FA", text.toString());
    }
}
