/*
 * Sends a charge code by SMS after a confirmation dialog. Tapping send opens a title-less dialog
 * that cannot be closed by touching outside it. Its OK button reads the destination number from
 * the "share" preferences, passes it with the entered code to sendSMS, and then closes the dialog;
 * cancel only closes it. The code field is read when OK is tapped, not when the dialog opens.
 */
package com.synelia.raad3;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Go_Charge extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go__charge);
        final EditText chargeCode=findViewById(R.id.rrr);
        Button snd=findViewById(R.id.snd);
        snd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Go_Charge.this,R.style.AppDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.alert);
                TextView tw=dialog.findViewById(R.id.alertText);
                tw.setText(R.string.want_password);
                Button ok=dialog.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is looked up again on each OK tap, so a value saved after
                        // this screen opened is still used.
                        SharedPreferences sh = getSharedPreferences("share", MODE_PRIVATE);

                        // The destination comes from "seKey" in "share"; with nothing stored it
                        // is empty, the send throws and the failure toast shows. The message body
                        // is the raw field text.
                        String se = sh.getString("seKey", "");
                        sendSMS(se,chargeCode.getText().toString());
                        dialog.dismiss();
                    }
                });
                Button cancel=dialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
dialog.show();
                }



        });

    }
    /**
     * Hands the message to the default SmsManager as a single text with no sent or delivery
     * callbacks. The success toast therefore means only that the call returned without throwing,
     * not that the message arrived. Any exception shows the password_charge toast instead.
     */
    public void sendSMS(String number,String message) {


        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(number, null, message, null, null);
            Toast.makeText(this, R.string.send_charge, Toast.LENGTH_LONG).show();
        }


        catch (Exception e) {
            Toast.makeText(this, R.string.password_charge, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
