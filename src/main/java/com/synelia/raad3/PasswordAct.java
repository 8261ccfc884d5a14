/*
 * Lets the user set, change or clear a password after confirming the current one. onCreate reads
 * the stored value once; both buttons check the old-password field with matches and, on success,
 * write a new value and close the screen. hash produces the salted "salt:hash" form, and matches
 * splits that form to recompute and compare it.
 */
package com.synelia.raad3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Sets, changes or removes the password stored under "pass" in the "Prefs" file, as a salted hash.
 * An empty string means no password is set.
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
        // Read once here; each successful write calls finish, so this captured value is never
        // compared after it changes.
        final String pass = prefs.getString("pass", "");
        final EditText etpre = findViewById(R.id.editpre);
        final EditText etnew = findViewById(R.id.editnew);

        // With no password stored there is nothing to delete or confirm, so the old-password
        // section and the delete button are hidden.
        if (pass.equals("")) {
            findViewById(R.id.gh).setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value1 = etpre.getText().toString();
                // matches("", "") is true, so when no password is set an empty old-password entry
                // passes.
                if (matches(value1, pass)) {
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
                if (matches(value1, pass)) {
                    // A null salt gives a fresh salt on every save; an empty new entry stores "",
                    // which clears the password just as delete does.
                    editor.putString("pass", hash(value2, null));
                    editor.commit();
                    finish();
                    Toast.makeText(getApplicationContext(), R.string.ok_save_password, Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(getApplicationContext(), R.string.false_bake_password, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The stored form of a password: "" stays "" (no password), any other is "salt:hash", both in
     * Base64, hashed with PBKDF2. A null salt makes a new random one.
     */
    static String hash(String password, String salt) {
        if (password.equals(""))
            return "";
        try {
            if (salt == null) {
                byte[] random = new byte[16];
                new SecureRandom().nextBytes(random);
                salt = Base64.encodeToString(random, Base64.NO_WRAP);
            }
            // 10000 PBKDF2 iterations and a 256-bit key. In size, the 16-byte salt is 24 Base64
            // characters and the 32-byte key is 44, so a stored value is 24 + 1 + 44 = 69
            // characters.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return salt + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException from the key factory is rethrown unchecked, so callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether password is the one stored under "pass". A stored value with no ":" is "" or a
     * password saved before hashing, and is compared as it is.
     */
    static boolean matches(String password, String stored) {
        int colon = stored.indexOf(':');
        // Base64 output has no ':', so the first colon splits salt from hash; hashing the
        // candidate with that salt must reproduce the whole stored string. A stored "" has no
        // colon and matches only "".
        return colon < 0 ? password.equals(stored) : hash(password, stored.substring(0, colon)).equals(stored);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
