/*
 * Checks MainActivity's commands end to end. start builds the screen, idles the looper and expects
 * the permission request as the first started activity; reading it also removes it from the queue,
 * so later reads see only what the buttons start. Most tests store two devices first. Each command
 * goes through a confirm dialog tapped via Devices, and the sent SMS is read back as
 * "number:text".
 */
package com.synelia.raad3;

import static com.synelia.raad3.Devices.app;
import static com.synelia.raad3.Devices.dialogText;
import static com.synelia.raad3.Devices.lastSms;
import static com.synelia.raad3.Devices.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen picks a device and commands it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void noSmsYet() {
        Devices.clearSms();
    }

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        return main;
    }

    private static MainActivity startWithTwoDevices() {
        Devices.save(new ContactObject("Home", "09121111111"), new ContactObject("Shop", "09122222222"));
        return start(new Intent(app(), MainActivity.class));
    }

    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling runs whatever the click posted before the test looks at dialogs or toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingADeviceIsSavedAndRestored() {
        MainActivity main = startWithTwoDevices();
        Spinner spinner = main.findViewById(R.id.spinner);
        assertEquals(2, spinner.getCount());
        // With nothing chosen before, the first stored device is the one selected.
        assertEquals("Home", spinner.getSelectedItem());

        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences share = app().getSharedPreferences("share", Context.MODE_PRIVATE);
        // Selecting a device writes its number under seKey and its name under seNam in "share".
        assertEquals("09122222222", share.getString("seKey", null));
        assertEquals("Shop", share.getString("seNam", null));

        // A new MainActivity restores the selection from those keys.
        Spinner again = start(new Intent(app(), MainActivity.class)).findViewById(R.id.spinner);
        assertEquals("Shop", again.getSelectedItem());
    }

    @Test
    public void eachCommandIsConfirmedThenSentToTheChosenDevice() {
        MainActivity main = startWithTwoDevices();
        // buttons and codes pair by index, so door sends *14; each code goes to the first device,
        // which is selected by default.
        int[] buttons = {R.id.on, R.id.off, R.id.volom, R.id.door, R.id.b_charge, R.id.v_chrr, R.id.v_chpp};
        String[] codes = {"*11", "*12", "*13", "*14", "charge", "chrr", "chpp"};
        for (int i = 0; i < buttons.length; i++) {
            tap(main, buttons[i]);
            tapInDialog(R.id.ok);
            assertEquals("09121111111:" + codes[i], lastSms());
        }
    }

    @Test
    public void cancelSendsNothing() {
        MainActivity main = startWithTwoDevices();
        tap(main, R.id.on);
        tapInDialog(R.id.cancel);
        assertNull(lastSms());
    }

    @Test
    public void noDeviceOnlyToasts() {
        // With no device stored, door only toasts, and call still asks for confirmation but then
        // toasts instead of dialling.
        MainActivity empty = start(new Intent(app(), MainActivity.class));
        tap(empty, R.id.door);
        assertEquals(app().getString(R.string.no_register), ShadowToast.getTextOfLatestToast());
        tap(empty, R.id.call);
        tapInDialog(R.id.ok);
        assertEquals(app().getString(R.string.no_register), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(lastSms());
    }

    @Test
    public void partCommandIsSentOnceThenTheBaseCode() {
        MainActivity main = startWithTwoDevices();
        // A long press on off skips the confirm dialog and opens activity_part with Farman_1 = 2,
        // matching the 2 in off's code *12.
        Devices.longPress(main.findViewById(R.id.off));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        Intent toPart = shadowOf(main).getNextStartedActivity();
        assertEquals(2, toPart.getIntExtra("Farman_1", 0));

        activity_part part = Robolectric.buildActivity(activity_part.class, toPart).setup().get();
        part.findViewById(R.id.radioButtonPart5).performClick();
        part.findViewById(R.id.buttonSend).performClick();
        Intent back = shadowOf(part).getNextStartedActivity();
        // Part 5 of command 2 comes back as Farman_2 = 125; for command 3 and part 7, the next
        // test expects 137.
        assertEquals(125, back.getIntExtra("Farman_2", 0));

        // MainActivity started with that intent sends *125 on the next off press only, and the
        // press after that sends the base code *12 again.
        MainActivity again = start(back);
        tap(again, R.id.off);
        tapInDialog(R.id.ok);
        assertEquals("09121111111:*125", lastSms());
        tap(again, R.id.off);
        tapInDialog(R.id.ok);
        assertEquals("09121111111:*12", lastSms());
    }

    @Test
    public void partScreenLetsOnePartBeChosen() {
        Intent intent = new Intent(app(), activity_part.class).putExtra("Farman_1", 3);
        activity_part part = Robolectric.buildActivity(activity_part.class, intent).setup().get();
        part.findViewById(R.id.radioButtonPart2).performClick();
        // Choosing part 7 unchecks part 2, so only one part can be chosen at a time.
        part.findViewById(R.id.radioButtonPart7).performClick();
        assertTrue(((RadioButton) part.findViewById(R.id.radioButtonPart7)).isChecked());
        assertEquals(false, ((RadioButton) part.findViewById(R.id.radioButtonPart2)).isChecked());
        part.findViewById(R.id.buttonSend).performClick();
        assertEquals(137, shadowOf(part).getNextStartedActivity().getIntExtra("Farman_2", 0));
    }

    @Test
    public void callAsksThenDialsTheChosenDevice() {
        MainActivity main = startWithTwoDevices();
        tap(main, R.id.call);
        // The confirm dialog's message is read from alertText, the same view that the charge and
        // exit dialogs use.
        assertEquals(app().getString(R.string.want_call_select), dialogText(R.id.alertText));
        tapInDialog(R.id.ok);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call dials the first device's number as a tel: URI.
        assertEquals("tel:09121111111", call.getDataString());
    }

    @Test
    public void linksOpenTheTwoAddresses() {
        MainActivity main = startWithTwoDevices();
        tap(main, R.id.link);
        // The first link's address arrives as the intent data; the second link is also checked to
        // be an ACTION_VIEW.
        assertEquals("http://www.partner.example", shadowOf(main).getNextStartedActivity().getDataString());
        tap(main, R.id.site_Link);
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.store.example", site.getDataString());
    }

    @Test
    public void exitAsksThenFinishesAndGoesHome() {
        MainActivity main = startWithTwoDevices();
        tap(main, R.id.exit);
        assertEquals(app().getString(R.string.want_exit_device), dialogText(R.id.alertText));
        tapInDialog(R.id.ok);
        assertTrue(main.isFinishing());
        // After confirming, the activity finishes and a home-category intent is started.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
