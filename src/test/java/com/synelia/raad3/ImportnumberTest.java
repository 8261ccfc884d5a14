/*
 * Works Importnumber through its add dialog and its long-press menu. Rows are checked by their
 * visible texts and the saved list through Devices; then MainActivity's spinner is expected to
 * pick up the change after a pause and resume.
 */
package com.synelia.raad3;

import static com.synelia.raad3.Devices.app;
import static com.synelia.raad3.Devices.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Importnumber adds, lists and deletes devices, and MainActivity lists them. */
@RunWith(RobolectricTestRunner.class)
public class ImportnumberTest {

    private static void add(Importnumber screen, String name, String phone) {
        // The add button opens the entry dialog, whose save button is R.id.button.
        screen.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etname)).setText(name);
        ((EditText) dialog.findViewById(R.id.etphone)).setText(phone);
        tapInDialog(R.id.button);
    }

    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForLayoutPosition(position);
        // Joins a row's position label, name and number with spaces, e.g. "_2 Shop" plus the
        // number for the second row; labels count from 1.
        return ((TextView) holder.itemView.findViewById(R.id.numRe)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.cn)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.phn)).getText();
    }

    @Test
    public void addTwoDeleteOneAndMainListsTheRest() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.sabtename).performClick();
        Importnumber screen = Robolectric.buildActivity(Importnumber.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);

        add(screen, "Home", "09121111111");
        add(screen, "Shop", "09122222222");
        // Idling lets the RecyclerView lay out its rows, since findViewHolderForLayoutPosition
        // only finds rows that are already laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("_2 Shop 09122222222", row(list, 1));

        // Long-clicking a row opens a dialog in which b1 deletes the row and toasts, while b2
        // keeps it.
        list.findViewHolderForLayoutPosition(0).itemView.performLongClick();
        tapInDialog(R.id.b1);
        assertEquals(app().getString(R.string.deleted_item), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // Shop moves to position 0, and its label is renumbered to _1.
        assertEquals("_1 Shop 09122222222", row(list, 0));
        assertEquals(1, Devices.saved().size());
        assertEquals("Shop", Devices.saved().get(0).getConName());

        // After a pause and resume the spinner is expected to list only the remaining device, so
        // MainActivity must reload the stored list at that point.
        main.pause().resume();
        Spinner spinner = main.get().findViewById(R.id.spinner);
        assertEquals(1, spinner.getCount());
        assertEquals("Shop", spinner.getSelectedItem());
    }

    @Test
    public void emptyFieldAddsNothingAndCancelKeepsTheRow() {
        Importnumber screen = Robolectric.setupActivity(Importnumber.class);
        // An empty number is refused with a toast and nothing is saved. The dialog stays open, so
        // cancel closes it before the next add.
        add(screen, "Home", "");
        assertEquals(app().getString(R.string.not_number), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Devices.saved().size());
        tapInDialog(R.id.bcan);

        add(screen, "Home", "09121111111");
        RecyclerView list = screen.findViewById(R.id.rv);
        list.findViewHolderForLayoutPosition(0).itemView.performLongClick();
        // b2 closes the menu without deleting anything from the list or the store.
        tapInDialog(R.id.b2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, Devices.saved().size());
    }
}
