/*
 * Drives the charge screen and the outputs screen the way a user reaches them: fromMain stores two
 * devices, selects the second on MainActivity and returns the intent that a main-screen button
 * starts, and outputs builds ControlReturns from such an intent. Commands wait for a confirm
 * dialog, which is tapped through Devices, and the last SMS is read back as "number:text".
 * Clearing it before each test keeps an earlier test's message from counting.
 */
package com.synelia.raad3;

import static com.synelia.raad3.Devices.app;
import static com.synelia.raad3.Devices.dialogText;
import static com.synelia.raad3.Devices.lastSms;
import static com.synelia.raad3.Devices.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Charge the SIM and control the outputs of the device chosen on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ChargeAndOutputsTest {

    /**
     * Eighteen radios, three per output for six outputs, in the order on, off, at-the-moment;
     * everyRadioGivesItsOwnCode relies on this order to match its expected list of codes.
     */
    private static final int[] RADIOS = {
            R.id.on, R.id.off, R.id.atmoment, R.id.on2, R.id.off2, R.id.atmoment2,
            R.id.on3, R.id.off3, R.id.atmoment3, R.id.on4, R.id.off4, R.id.atmoment4,
            R.id.on5, R.id.off5, R.id.atmoment5, R.id.on6, R.id.off6, R.id.atmoment6};

    @Before
    public void noSmsYet() {
        Devices.clearSms();
    }

    /** Saves two devices, chooses the second on the main screen and taps the given button there. */
    private static Intent fromMain(int button) {
        Devices.save(new ContactObject("Home", "09121111111"), new ContactObject("Shop", "09122222222"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        // Idling lets the spinner's selection callback run, so the second device is the chosen one
        // before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static ControlReturns outputs(Intent intent) {
        ControlReturns screen = Robolectric.buildActivity(ControlReturns.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void chargeCodeIsConfirmedThenSentToTheChosenDevice() {
        Go_Charge charge = Robolectric.buildActivity(Go_Charge.class, fromMain(R.id.G_charge)).setup().get();
        ((EditText) charge.findViewById(R.id.rrr)).setText("*140*123456#");
        charge.findViewById(R.id.snd).performClick();
        // The send button opens a confirm dialog instead of sending at once, and cancel must leave
        // the SMS record empty.
        assertEquals(app().getString(R.string.want_password), dialogText(R.id.alertText));
        tapInDialog(R.id.cancel);
        assertNull(lastSms());

        charge.findViewById(R.id.snd).performClick();
        tapInDialog(R.id.ok);
        // The code goes to the second device because fromMain selected it.
        assertEquals("09122222222:*140*123456#", lastSms());
        assertEquals(app().getString(R.string.send_charge), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneRadioPicksTheCommandThatAnOutputButtonSends() {
        Intent intent = fromMain(R.id.conret);
        // MainActivity passes the spinner position as "spPos", here 1 for the second device.
        assertEquals(1, intent.getIntExtra("spPos", -1));
        ControlReturns screen = outputs(intent);
        assertEquals("دستگاه انتخابی: Shop", ((TextView) screen.findViewById(R.id.textView5)).getText().toString());
        assertEquals("خروجی 3", ((Button) screen.findViewById(R.id.button3)).getText().toString());

        // Checking off5 after on3 leaves only off5 checked across all six outputs, so the radios
        // act as one group. Output 3's button then sends off5's code ch50, which shows that the
        // code comes from the checked radio and not from the button pressed.
        screen.findViewById(R.id.on3).performClick();
        screen.findViewById(R.id.off5).performClick();
        for (int id : RADIOS) {
            assertEquals(id == R.id.off5, ((RadioButton) screen.findViewById(id)).isChecked());
        }
        screen.findViewById(R.id.button3).performClick();
        tapInDialog(R.id.ok);
        assertEquals("09122222222:ch50", lastSms());

        // The allenable button sends chof even though off5 is still checked.
        screen.findViewById(R.id.allenable).performClick();
        tapInDialog(R.id.ok);
        assertEquals("09122222222:chof", lastSms());
    }

    @Test
    public void everyRadioGivesItsOwnCode() {
        Devices.save(new ContactObject("Home", "09121111111"));
        // The chosen device is written straight into "share", skipping MainActivity, and spPos 0
        // points at the only saved device.
        app().getSharedPreferences("share", 0).edit().putString("seKey", "09121111111").commit();
        ControlReturns screen = outputs(new Intent(app(), ControlReturns.class).putExtra("spPos", 0));
        String codes = "";
        for (int id : RADIOS) {
            screen.findViewById(id).performClick();
            // The same output button is used for every radio, since the code depends only on the
            // checked radio; split keeps the text after the number.
            screen.findViewById(R.id.button6).performClick();
            tapInDialog(R.id.ok);
            codes += lastSms().split(":")[1] + " ";
        }
        // Each code reads ch, then the output number, then 1 for on, 0 for off or m for
        // at-the-moment; for example, on3 gives ch31.
        assertEquals("ch11 ch10 ch1m ch21 ch20 ch2m ch31 ch30 ch3m ch41 ch40 ch4m ch51 ch50 ch5m ch61 ch60 ch6m ", codes);
    }

    @Test
    public void noChoiceOnlyToasts() {
        ControlReturns screen = outputs(fromMain(R.id.conret));
        // No radio is checked, so confirming sends nothing and only a toast appears.
        screen.findViewById(R.id.button1).performClick();
        tapInDialog(R.id.ok);
        assertNull(lastSms());
        assertEquals("لظفا یکی از گزینه ها را انتخاب کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renamedOutputIsSavedWithTheDevice() {
        Intent intent = fromMain(R.id.conret);
        ControlReturns screen = outputs(intent);
        // A long press, not a tap, opens the rename dialog, and exactly one dialog is expected.
        Devices.longPress(screen.findViewById(R.id.button2));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editName)).setText("Pump");
        tapInDialog(R.id.bsave);
        assertEquals("Pump", ((Button) screen.findViewById(R.id.button2)).getText().toString());
        // The new label is stored only on the selected device's entry: index 1 gets it and index 0
        // keeps its default.
        assertEquals("Pump", Devices.saved().get(1).cr2);
        assertEquals("خروجی 2", Devices.saved().get(0).cr2);

        // A fresh screen built from the same intent reads the label back from the store.
        assertEquals("Pump", ((Button) outputs(intent).findViewById(R.id.button2)).getText().toString());
    }

    @Test
    public void noDeviceOpensNeitherScreen() {
        Devices.save();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Drops whatever the start-up queued, so the null checks below see only what the two
        // buttons start.
        shadowOf(main).getNextStartedActivity();
        for (int button : new int[] {R.id.G_charge, R.id.conret}) {
            main.findViewById(button).performClick();
            assertEquals(app().getString(R.string.no_register), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
