/*
 * Opens a preference screen and, on creation, reads "pass" (default "") and six "changeNF" entries
 * (default "Send") from the app's default shared preferences into local variables.
 */
package com.synelia.raad3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Prefs extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The default store is a different file from the "Prefs" file PasswordAct writes, so this
        // "pass" is a separate entry.
        String value = preferences.getString("pass", "");
        String changVal = preferences.getString("changeNF", "Send");
        String changVal2 = preferences.getString("changeNF2", "Send");
        String changVal3 = preferences.getString("changeNF3", "Send");
        String changVal4 = preferences.getString("changeNF4", "Send");
        String changVal5 = preferences.getString("changeNF5", "Send");
        String changVal6 = preferences.getString("changeNF6", "Send");
    }
}
