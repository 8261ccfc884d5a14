/*
 * Builds raw SMS PDUs by hand, broadcasts them as SMS_RECEIVED and reads the activity the receiver
 * starts from the application's started-activity queue. The sender is given in international form
 * while devices are stored in local form, so the tests expect the receiver to match the two. An
 * SMS sent in several PDUs is expected to arrive as one joined text.
 */
package com.synelia.raad3;

import static com.synelia.raad3.Devices.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An SMS from the chosen device opens DialogMain; Prefs can be started. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    /** A GSM SMS-DELIVER PDU from an international number, with a 7-bit text of ASCII letters. */
    private static byte[] pdu(String internationalNumber, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no service centre
        out.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes, and 0x91 marks an international number.
        out.write(internationalNumber.length());
        out.write(0x91);
        // Digits are written in pairs with each pair swapped, and an odd count is padded with F;
        // for example, "98" becomes the byte 0x89.
        String digits = internationalNumber.length() % 2 == 0 ? internationalNumber : internationalNumber + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0x00); // protocol
        out.write(0x00); // 7-bit alphabet
        out.write(new byte[] {0x62, 0x21, 0x71, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        // The length is the number of 7-bit characters, not of bytes.
        out.write(text.length());
        int bits = 0;
        int carry = 0;
        for (char c : text.toCharArray()) {
            // Each character's 7 bits are appended above the bits still pending, and every full 8
            // bits become one byte, low bits first. "Armed" has 35 bits, so four bytes are written
            // in this loop and the last three bits below it.
            carry |= c << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(carry & 0xFF);
                carry >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            out.write(carry);
        }
        return out.toByteArray();
    }

    /** Delivers one SMS whose text came in one PDU per part. */
    private static Intent receive(String internationalNumber, String... parts) {
        Object[] pdus = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pdus[i] = pdu(internationalNumber, parts[i]);
        }
        // All parts go into one broadcast under "pdus", so the receiver sees them as a single
        // message.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus);
        app().sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the receiver started nothing.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void smsFromTheChosenDeviceOpensDialogMain() {
        Devices.save(new ContactObject("Home", "09121111111"), new ContactObject("Shop", "09122222222"));
        app().getSharedPreferences("share", Context.MODE_PRIVATE).edit().putString("seKey", "09122222222").commit();

        Intent shown = receive("989122222222", "Armed");
        assertEquals(DialogMain.class.getName(), shown.getComponent().getClassName());
        assertEquals("Shop", shown.getStringExtra("ns"));
        assertEquals("Armed", shown.getStringExtra("stb"));

        DialogMain dialog = Robolectric.buildActivity(DialogMain.class, shown).setup().get();
        assertEquals("Shop", ((TextView) dialog.findViewById(R.id.namev)).getText().toString());
        assertEquals("Armed", ((TextView) dialog.findViewById(R.id.baghimande)).getText().toString());
        dialog.findViewById(R.id.close).performClick();
        assertTrue(dialog.isFinishing());

        // Two PDUs are expected to arrive as one text, joined in order.
        assertEquals("Door open in zone 2", receive("989122222222", "Door open i", "n zone 2").getStringExtra("stb"));
    }

    @Test
    public void smsFromAnotherNumberOpensNothing() {
        Devices.save(new ContactObject("Home", "09121111111"));
        // An unknown sender starts nothing, while the stored device's own number still gets
        // through without any device chosen in "share".
        assertNull(receive("989127777777", "Hello"));
        assertEquals("Home", receive("989121111111", "Hello").getStringExtra("ns"));
    }

    @Test
    public void prefsScreenStarts() {
        assertTrue(Robolectric.setupActivity(Prefs.class).getWindow() != null);
    }
}
