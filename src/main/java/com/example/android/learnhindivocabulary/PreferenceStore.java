/*
 * Stores and reads int values by key in the app's default shared preferences.
 */
package com.example.android.learnhindivocabulary;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    private SharedPreferences prefs;

    public PreferenceStore(Context context){
        prefs=PreferenceManager.getDefaultSharedPreferences(context);
        }

    public void checkKey(String key){
        if(key==null){
            throw new NullPointerException();
        }
    }

    /**
     * Yields 0 when nothing is stored under the key.
     */
    public int readInt(String key){
        return prefs.getInt(key,0);
    }

    public void writeInt(String key,int value){
        checkKey(key);
        // apply() saves in the background, so a write returns before reaching disk.
        prefs.edit().putInt(key,value).apply();
    }

}
