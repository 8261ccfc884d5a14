package com.synelia.raad3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Sets, changes or removes the password stored under "pass" in the "Prefs" file. An empty string
 * means no password is set.
 */
public class PasswordAct extends AppCompatActivity {
    Button delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        delete = findViewById(R.id.button2);
        final SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // Read once when the screen opens. Both buttons compare against this value, not against
        // later edits.
        final String pass = prefs.getString("pass", "");
        final EditText etpre = findViewById(R.id.editpre);
        final EditText etnew = findViewById(R.id.editnew);

        // With no password set, the old-password row and the delete button are hidden. The hidden
        // field stays empty, matches "", and so lets the first save go through.
        if (pass.equals("")) {
            ((LinearLayout) findViewById(R.id.gh)).setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value1 = etpre.getText().toString();
                if (value1.equals(pass)) {
                    // Writing "" is how the password is removed. commit() completes before
                    // finish().
                    editor.putString("pass", "");
                    editor.commit();
                    finish();
                    Toast.makeText(getApplicationContext(), R.string.ok_delete_password, Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(getApplicationContext(), R.string.false_bake_password, Toast.LENGTH_LONG).show();
            }
        });

        Button buttonS = findViewById(R.id.butsave);
        buttonS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value1 = etpre.getText().toString();
                String value2 = etnew.getText().toString();
                if (value1.equals(pass)) {
                    // An empty new password is accepted and has the same effect as deleting.
                    editor.putString("pass", value2);
                    editor.commit();
                    finish();
                    Toast.makeText(getApplicationContext(), R.string.ok_save_password, Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(getApplicationContext(), R.string.false_bake_password, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
