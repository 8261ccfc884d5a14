/*
 * Gates entry to MainActivity behind a password. The stored value is read from the "Prefs"
 * preferences when the screen is created, and each tap of the enter button checks the typed text
 * against it with PasswordAct.matches. A match opens MainActivity and finishes this screen;
 * otherwise a long toast is shown and the field keeps its text.
 */
package com.synelia.raad3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class EnterPass extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pass);
        final SharedPreferences sharedPreferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        // Empty string when no password has been saved; it is read only here, so a value changed
        // later is not seen until the screen is recreated.
        final String pass=sharedPreferences.getString("pass","");
        final EditText et=findViewById(R.id.editText);
        final Button button=findViewById(R.id.benter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s=et.getText().toString();
                if(PasswordAct.matches(s,pass))
                {
                    Intent i1=new Intent(EnterPass.this,MainActivity.class);
                    startActivity(i1);
                    finish();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),R.string.false_password,Toast.LENGTH_LONG).show();

                }
            }
        });


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
