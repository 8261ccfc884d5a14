/*
 * Opens a popup for an SMS from the selected device: onReceive joins the message parts, loads the
 * saved contacts, and if the sender matches the selected number starts DialogMain with the
 * contact's name ("ns") and the text ("stb"). getConObj reads strList, which onReceive fills
 * first.
 */
package com.synelia.raad3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SmsReceiver extends BroadcastReceiver {

    ArrayList<ContactObject> strList;

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
//---retrieve the SMS message received---
            final Object[] pdus = (Object[]) bundle.get("pdus");
            final SmsMessage[] msgs = new SmsMessage[pdus.length];
            // A long text comes in several PDUs; the dialog gets their bodies joined in order.
            String sms = "";
            for (int n = 0; n < msgs.length; n++) {
                msgs[n] = SmsMessage.createFromPdu((byte[]) pdus[n]);
                sms += msgs[n].getDisplayMessageBody();
            }
            String address = msgs[0].getOriginatingAddress();
            // Every "+98" becomes "0", so "+98123" is also compared as "0123", matching a number
            // saved in local form.
            String localAddress = address.replace("+98", "0");

            SharedPreferences cobjs = context.getSharedPreferences("shared lists", Context.MODE_PRIVATE);

            Gson gs = new Gson();
            String sd = cobjs.getString("cObject", null);
            Type type = new TypeToken<ArrayList<ContactObject>>() {
            }.getType();
            strList = gs.fromJson(sd, type);

            if (strList == null)
                strList = new ArrayList<>();

            SharedPreferences shp = context.getSharedPreferences("share", Context.MODE_PRIVATE);
            // With no "seKey" saved, the first contact counts as the selected device; with no
            // contacts either, sender is null and no address matches.
            String sender = shp.getString("seKey", strList.isEmpty() ? null : strList.get(0).getPhNumber());

            if (address.equals(sender) || localAddress.equals(sender)) {
                Intent i = new Intent(context, DialogMain.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Looked up by the selected number rather than the raw address, so either address
                // form finds the same contact.
                ContactObject contact = getConObj(sender);
                i.putExtra("ns", contact.getConName());
                i.putExtra("stb", sms);
                context.startActivity(i);
            }
        }
    }

    private ContactObject getConObj(String phone) {
        for (int i = 0; i < strList.size(); i++) {
            if (strList.get(i).getPhNumber().equals(phone))
                return strList.get(i);
        }
        // A placeholder instead of null, so the caller can read a name even when no contact has
        // this number.
        return new ContactObject("not", "found");
    }
}
