/*
 * Fills two text views from the launching intent's extras and finishes when the close button is
 * tapped; the extras must be present, since getExtras() is read without a null check.
 */
package com.synelia.raad3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows an SMS that SmsReceiver took from the chosen device: its name under "ns" and the text
 * under "stb".
 */
public class DialogMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baghimandeh);
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.namev)).setText(extras.getString("ns"));
        ((TextView) findViewById(R.id.baghimande)).setText(extras.getString("stb"));
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before onCreate inflates the layout, lets ViewPump's
        // inflation interceptors act on every view of this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
