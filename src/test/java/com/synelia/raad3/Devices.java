package com.synelia.raad3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

/** Test helpers: the device list as the app stores it, the confirm dialogs and the sent SMS. */
final class Devices {
    private Devices() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences lists() {
        return app().getSharedPreferences("shared lists", Context.MODE_PRIVATE);
    }

    /** Saves the devices under "cObject" in "shared lists", the way Importnumber does. */
    static void save(ContactObject... devices) {
        lists().edit().putString("cObject", new Gson().toJson(new ArrayList<>(Arrays.asList(devices)))).commit();
    }

    static ArrayList<ContactObject> saved() {
        ArrayList<ContactObject> list = new Gson().fromJson(lists().getString("cObject", null),
                new TypeToken<ArrayList<ContactObject>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** The text of the dialog on top, after the main looper has run. */
    static String dialogText(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** A long press by touch: down, held past the long-press time, then up. */
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog on top. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SmsManager is one instance for the whole run: tests start with no SMS sent. */
    static void clearSms() {
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    /** The last SMS sent, as "number:text", or null when none was. */
    static String lastSms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sms == null ? null : sms.getDestinationAddress() + ":" + sms.getText();
    }
}
