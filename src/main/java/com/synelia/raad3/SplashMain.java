/*
 * Shows a full-screen splash for 1.5 seconds, then opens EnterPass when a password is stored under
 * "pass" in "Prefs", and MainActivity when it is empty or missing.
 */
package com.synelia.raad3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SplashMain extends Activity {
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_main);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        String pass = prefs.getString("pass", "");


        // Only onFinish acts; the 1000 ms tick interval does nothing.
        timer = new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                // A missing and an empty password both read as "", so either one goes straight to
                // the main screen.
                if (pass.equals("")) {
                    Intent io = new Intent(SplashMain.this, MainActivity.class);
                    startActivity(io);
                } else {
                    Intent is = new Intent(SplashMain.this, EnterPass.class);

                    startActivity(is);
                }


            }

        }.start();


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing once covered removes the splash from the back stack, so Back from the next
        // screen does not return to it.
        finish();
    }

    /**
     * A splash left before the 1.5 s are up opens no screen.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context lets ViewPump interceptors act on the views this screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
