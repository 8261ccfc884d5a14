/*
 * Reads and writes the password entry "pass" in the "Prefs" store directly, and drives
 * PasswordAct, SplashMain and EnterPass through their views. Setting a password from MainActivity
 * must lock the next launch: the splash then opens EnterPass, which lets only the right password
 * through to MainActivity.
 */
package com.synelia.raad3;

import static com.synelia.raad3.Devices.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Set, change and delete the password, and unlock with it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static String pass() {
        // An empty string means that no password is saved.
        return app().getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("pass", "");
    }

    private static void savePass(String pass) {
        app().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putString("pass", pass).commit();
    }

    /**
     * Opens PasswordAct with the old and new password fields filled; any saved password has to be
     * stored before this call.
     */
    private static PasswordAct passwordScreen(String old, String fresh) {
        PasswordAct screen = Robolectric.setupActivity(PasswordAct.class);
        ((EditText) screen.findViewById(R.id.editpre)).setText(old);
        ((EditText) screen.findViewById(R.id.editnew)).setText(fresh);
        return screen;
    }

    @Test
    public void setPasswordFromMainThenUnlockAfterRelaunch() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.setpass).performClick();
        Intent toPassword = shadowOf(main).getNextStartedActivity();
        PasswordAct screen = Robolectric.buildActivity(PasswordAct.class, toPassword).setup().get();
        // With no password saved, the gh view and the delete button button2 are both hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.gh).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.button2).getVisibility());
        ((EditText) screen.findViewById(R.id.editnew)).setText("2468");
        screen.findViewById(R.id.butsave).performClick();
        // The saved value is neither empty nor contains the typed digits, so the password is not
        // stored as entered.
        assertFalse(pass().isEmpty() || pass().contains("2468"));
        assertTrue(screen.isFinishing());

        SplashMain splash = Robolectric.setupActivity(SplashMain.class);
        // Idling for 1600 ms lets the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent toEnter = shadowOf(splash).getNextStartedActivity();
        EnterPass enter = Robolectric.buildActivity(EnterPass.class, toEnter).setup().get();
        ((EditText) enter.findViewById(R.id.editText)).setText("2468");
        enter.findViewById(R.id.benter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(enter.isFinishing());
    }

    @Test
    public void wrongPasswordStaysLocked() {
        savePass("2468");
        EnterPass enter = Robolectric.setupActivity(EnterPass.class);
        ((EditText) enter.findViewById(R.id.editText)).setText("1111");
        enter.findViewById(R.id.benter).performClick();
        assertEquals(app().getString(R.string.false_password), ShadowToast.getTextOfLatestToast());
        assertFalse(enter.isFinishing());
        // A wrong entry keeps the screen open and starts nothing, so the app stays locked.
        assertEquals(null, shadowOf(enter).getNextStartedActivity());
    }

    @Test
    public void changeAndDeleteNeedTheOldPassword() {
        savePass("2468");
        // A wrong old password blocks both saving and deleting: the toast shows and the stored
        // value stays as it was.
        PasswordAct wrong = passwordScreen("1111", "9999");
        wrong.findViewById(R.id.butsave).performClick();
        assertEquals(app().getString(R.string.false_bake_password), ShadowToast.getTextOfLatestToast());
        wrong.findViewById(R.id.button2).performClick();
        assertEquals("2468", pass());
        assertFalse(wrong.isFinishing());

        // With the right old password the new one is saved, and again it is not stored as typed.
        passwordScreen("2468", "9999").findViewById(R.id.butsave).performClick();
        assertEquals(app().getString(R.string.ok_save_password), ShadowToast.getTextOfLatestToast());
        assertFalse(pass().isEmpty() || pass().contains("9999"));

        // Deleting needs only the old password, so the new field is left empty; once a password is
        // saved, the gh view is shown.
        PasswordAct delete = passwordScreen("9999", "");
        assertEquals(View.VISIBLE, delete.findViewById(R.id.gh).getVisibility());
        delete.findViewById(R.id.button2).performClick();
        assertEquals(app().getString(R.string.ok_delete_password), ShadowToast.getTextOfLatestToast());
        assertEquals("", pass());
    }
}
