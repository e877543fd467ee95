// Stand-in for the Galberia SDK's LocalStore: strings kept in the app's SharedPreferences.
package com.galberia.services;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStore {

    private final SharedPreferences preferences;

    private LocalStore(Context context) {
        preferences = context.getSharedPreferences("galberia_store", Context.MODE_PRIVATE);
    }

    public static LocalStore getInstance(Context context) {
        return new LocalStore(context);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
