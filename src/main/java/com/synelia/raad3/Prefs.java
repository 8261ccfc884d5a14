package com.synelia.raad3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Reads the default shared preferences, which is a different file from the "Prefs" file
 * PasswordAct writes. The values read here exist only as local variables.
 */
public class Prefs extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        String key1 = "pass";
        String key2 = "changeNF";
        String key3 = "changeNF2";
        String key4 = "changeNF3";
        String key5 = "changeNF4";
        String key6 = "changeNF5";
        String key7 = "changeNF6";

        // Defaults are "" for the password and "Send" for each "changeNF" key that has not been
        // stored.
        String value = preferences.getString(key1, "");
        String changVal = preferences.getString(key2, "Send");
        String changVal2 = preferences.getString(key3, "Send");
        String changVal3 = preferences.getString(key4, "Send");
        String changVal4 = preferences.getString(key5, "Send");
        String changVal5 = preferences.getString(key6, "Send");
        String changVal6 = preferences.getString(key7, "Send");
    }
}
