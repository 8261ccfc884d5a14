/*
 * Shows one saved device's six outputs as buttons, lets the user rename each button and sends a
 * text-message command that is picked with eighteen radio buttons. At start, onCreate reads the
 * Gson list of ContactObject entries from the "shared lists" preferences and picks the entry at
 * the intent's "spPos" index. Its cr1 to cr6 fields become the button labels. Tapping a radio
 * stores a command string in matn and calls notifyradios so that only that radio stays checked.
 * Tapping any output button asks for confirmation and sends matn to the number stored under
 * "seKey". A long press renames that button and rewrites the whole list through saveData, while
 * the "allenable" button sends the fixed command "chof".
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Two pieces of state are shared between listeners. matn links the radio listeners to the confirm
 * dialog, and contactList links loadData, the rename handlers and saveData.
 */
public class ControlReturns extends AppCompatActivity {
    /**
     * These six buttons show the cr1 to cr6 labels of the selected entry. A click on any of them
     * opens the same send confirmation, and a long press opens the rename dialog for that button
     * only.
     */
    Button button1, button2, button3, button4, button5, button6;
    /**
     * There are three radios per output, numbered 1 to 6 (the first has no digit). notifyradios
     * keeps them exclusive across all eighteen, not just within one output.
     */
    RadioButton on, off, atmoment, on2, off2, atmoment2, on3, off3, atmoment3, on4, off4, atmoment4, on5, off5, atmoment5, on6, off6, atmoment6;
    /**
     * loadData fills this list and never leaves it null. The rename handlers change one entry in
     * it and then persist all of it with saveData.
     */
    ArrayList<ContactObject> contactList;
    /**
     * Stays empty until a radio is tapped. After that it holds "ch", the output digit and a
     * suffix: "1" for an on radio, "0" for off and "m" for atmoment, so off4 gives "ch40". A send
     * does not clear it, so a later confirm sends the last choice again.
     */
    String matn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_returns);

        // These lookups only work after setContentView above, because findViewById searches the
        // inflated layout and returns null before it.
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);
        on = findViewById(R.id.on);
        off = findViewById(R.id.off);
        atmoment = findViewById(R.id.atmoment);
        on2 = findViewById(R.id.on2);
        off2 = findViewById(R.id.off2);
        atmoment2 = findViewById(R.id.atmoment2);
        on3 = findViewById(R.id.on3);
        off3 = findViewById(R.id.off3);
        atmoment3 = findViewById(R.id.atmoment3);
        on4 = findViewById(R.id.on4);
        off4 = findViewById(R.id.off4);
        atmoment4 = findViewById(R.id.atmoment4);
        on5 = findViewById(R.id.on5);
        off5 = findViewById(R.id.off5);
        atmoment5 = findViewById(R.id.atmoment5);
        on6 = findViewById(R.id.on6);
        off6 = findViewById(R.id.off6);
        atmoment6 = findViewById(R.id.atmoment6);

        // Must run before the contactList.get below, because that list is only assigned here.
        loadData();

        // The launching intent must carry extras. Bundle.getInt returns 0 when "spPos" is absent,
        // which selects the first entry.
        Bundle bundle = getIntent().getExtras();
        final int spinnerPos = bundle.getInt("spPos");
        // The index must lie inside the loaded list. With no saved data the list is empty, and get
        // throws IndexOutOfBoundsException. The lambdas below capture this same object and
        // position, so every rename changes this entry in place.
        final ContactObject contactObject = contactList.get(spinnerPos);

        TextView tv = findViewById(R.id.textView5);
        // The label reads "Selected device:" followed by the entry's name.
        tv.setText("دستگاه انتخابی: " + contactObject.getConName());

        // The cr fields are read directly rather than through getters, and their order matches
        // button1 to button6.
        button1.setText(contactObject.cr1);
        button2.setText(contactObject.cr2);
        button3.setText(contactObject.cr3);
        button4.setText(contactObject.cr4);
        button5.setText(contactObject.cr5);
        button6.setText(contactObject.cr6);

        // Returning true from onLongClick consumes the press, so the confirmSend click listener
        // attached later does not fire after a rename.
        button1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A new dialog is built on each long press. Because of
                // setCanceledOnTouchOutside(false), a touch outside does not close it, leaving the
                // save button or the back key.
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.changefieldname);
                d.setCanceledOnTouchOutside(false);

                // The field starts with the layout's own text, not the current label.
                final EditText etname = d.findViewById(R.id.editName);

                Button bsave = d.findViewById(R.id.bsave);

                bsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Whatever is typed is stored as is, so an empty field saves an empty
                        // label.
                        String newName = etname.getText().toString();
                        // The field is changed before saveData so that the JSON written holds the
                        // new name. The set call puts back the same object reference that get
                        // returned at start.
                        contactObject.cr1 = newName;
                        contactList.set(spinnerPos, contactObject);
                        // Writes the whole list, not just this entry, then updates the visible
                        // label and closes the dialog.
                        saveData();
                        button1.setText(newName);
                        d.dismiss();
                    }
                });

                d.show();
                return true;
            }
        });

        // Same rename flow as button1, but it writes cr2.
        button2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.changefieldname);
                d.setCanceledOnTouchOutside(false);

                final EditText etname = d.findViewById(R.id.editName);

                Button bsave = d.findViewById(R.id.bsave);

                bsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newName = etname.getText().toString();
                        // Only cr2 changes here. The rest of contactObject, including earlier
                        // renames made in this screen, is saved with it because all handlers share
                        // one object.
                        contactObject.cr2 = newName;
                        contactList.set(spinnerPos, contactObject);
                        saveData();
                        button2.setText(newName);
                        d.dismiss();
                    }
                });

                d.show();
                return true;
            }
        });

        // Same rename flow, writing cr3 and relabelling button3.
        button3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.changefieldname);
                d.setCanceledOnTouchOutside(false);

                final EditText etname = d.findViewById(R.id.editName);

                Button bsave = d.findViewById(R.id.bsave);

                bsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newName = etname.getText().toString();
                        contactObject.cr3 = newName;
                        contactList.set(spinnerPos, contactObject);
                        saveData();
                        button3.setText(newName);
                        d.dismiss();
                    }
                });

                d.show();
                return true;
            }
        });

        // Same rename flow, writing cr4 and relabelling button4.
        button4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.changefieldname);
                d.setCanceledOnTouchOutside(false);

                final EditText etname = d.findViewById(R.id.editName);

                Button bsave = d.findViewById(R.id.bsave);

                bsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newName = etname.getText().toString();
                        contactObject.cr4 = newName;
                        contactList.set(spinnerPos, contactObject);
                        saveData();
                        button4.setText(newName);
                        d.dismiss();
                    }
                });

                d.show();
                return true;
            }
        });

        // Same rename flow, writing cr5 and relabelling button5.
        button5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.changefieldname);
                d.setCanceledOnTouchOutside(false);

                final EditText etname = d.findViewById(R.id.editName);

                Button bsave = d.findViewById(R.id.bsave);

                bsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newName = etname.getText().toString();
                        contactObject.cr5 = newName;
                        contactList.set(spinnerPos, contactObject);
                        saveData();
                        button5.setText(newName);
                        d.dismiss();
                    }
                });

                d.show();
                return true;
            }
        });

        // Same rename flow, writing cr6 and relabelling button6.
        button6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.changefieldname);
                d.setCanceledOnTouchOutside(false);

                final EditText etname = d.findViewById(R.id.editName);

                Button bsave = d.findViewById(R.id.bsave);

                bsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newName = etname.getText().toString();
                        contactObject.cr6 = newName;
                        contactList.set(spinnerPos, contactObject);
                        saveData();
                        button6.setText(newName);
                        d.dismiss();
                    }
                });

                d.show();
                return true;
            }
        });

        // Each radio listener sets matn before calling notifyradios, so the command always matches
        // the radio left checked. Nothing is sent until an output button is confirmed.
        on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first output has no digit in its field names but uses digit 1 in its
                // command.
                matn = "ch11";
                notifyradios(on);
            }
        });

        on2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch21";
                notifyradios(on2);
            }
        });

        on3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch31";
                notifyradios(on3);
            }
        });

        // The off radios use suffix "0", so off gives "ch10".
        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch10";
                notifyradios(off);
            }
        });

        off2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch20";
                notifyradios(off2);
            }
        });

        off3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch30";
                notifyradios(off3);
            }
        });

        // The atmoment radios use suffix "m", so atmoment gives "ch1m".
        atmoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch1m";
                notifyradios(atmoment);
            }
        });

        atmoment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch2m";
                notifyradios(atmoment2);
            }
        });

        atmoment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch3m";
                notifyradios(atmoment3);
            }
        });

        // Outputs 4 to 6 follow the same scheme, so on4 gives "ch41".
        on4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch41";
                notifyradios(on4);
            }
        });

        on5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch51";
                notifyradios(on5);
            }
        });

        on6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch61";
                notifyradios(on6);
            }
        });

        // off4 to off6 give "ch40", "ch50" and "ch60".
        off4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch40";
                notifyradios(off4);
            }
        });

        off5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch50";
                notifyradios(off5);
            }
        });

        off6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch60";
                notifyradios(off6);
            }
        });

        // atmoment4 to atmoment6 give "ch4m", "ch5m" and "ch6m".
        atmoment4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch4m";
                notifyradios(atmoment4);
            }
        });

        atmoment5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch5m";
                notifyradios(atmoment5);
            }
        });

        atmoment6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matn = "ch6m";
                notifyradios(atmoment6);
            }
        });

        // This button does not depend on matn or the radios. After confirmation it always sends
        // "chof". The dialog asks whether all outputs should be turned off.
        Button allenable = findViewById(R.id.allenable);
        allenable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCanceledOnTouchOutside(false);
                d.setContentView(R.layout.alert);

                TextView tv = d.findViewById(R.id.alertText);
                tv.setText("آیا همه خروجی ها خاموش شوند؟");
                Button bok = d.findViewById(R.id.ok);
                bok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is read when OK is pressed, not when the screen opens, so a
                        // number saved elsewhere while this screen is open is still picked up.
                        SharedPreferences myPrefs = getSharedPreferences("share", MODE_PRIVATE);
                        // The same "share"/"seKey" lookup as the per-output send, with the same
                        // empty fallback.
                        String se_number = myPrefs.getString("seKey", "");

                        // The send happens before dismiss, so the toast from sendSMS appears while
                        // the dialog is closing.
                        sendSMS(se_number, "chof");
                        d.dismiss();
                    }
                });
                Button bcancel = d.findViewById(R.id.cancel);
                bcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();
                    }
                });
                d.show();
            }
        });

        // One listener object serves all six output buttons, and it ignores which view was tapped.
        // The command comes only from matn, so the radios, not the button, decide which output is
        // addressed.
        View.OnClickListener confirmSend = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog d = new Dialog(ControlReturns.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCanceledOnTouchOutside(false);
                d.setContentView(R.layout.alert);

                TextView tv = d.findViewById(R.id.alertText);
                // The prompt asks whether the user wants to change the state of the outputs.
                tv.setText("آیا می خواهید وضعیت خروجی ها را تغییر دهید؟");
                Button bok = d.findViewById(R.id.ok);
                bok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // matn is checked only after OK, not before the dialog opens. While no
                        // radio has been tapped, a toast asks the user to pick an option and
                        // nothing is sent.
                        if (matn.equals("")){
                            Toast.makeText(ControlReturns.this, "لظفا یکی از گزینه ها را انتخاب کنید", Toast.LENGTH_LONG).show();
                        }
                        else{
                            SharedPreferences myPrefs = getSharedPreferences("share", MODE_PRIVATE);
                            // If no number was ever saved under "seKey" in the "share"
                            // preferences, the destination is empty and sendSMS shows its failure
                            // toast.
                            String se_number = myPrefs.getString("seKey", "");

                            sendSMS(se_number, matn);
                        }

                        // The dialog closes in both branches, including when nothing was sent.
                        d.dismiss();
                    }
                });
                Button bcancel = d.findViewById(R.id.cancel);
                bcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();
                    }
                });
                d.show();
            }
        };

        // The click listeners are attached after the long-click listeners. The two kinds are
        // independent, so their order does not matter.
        button1.setOnClickListener(confirmSend);
        button2.setOnClickListener(confirmSend);
        button3.setOnClickListener(confirmSend);
        button4.setOnClickListener(confirmSend);
        button5.setOnClickListener(confirmSend);
        button6.setOnClickListener(confirmSend);
    }

    /**
     * Unchecks the seventeen radios other than r and leaves r alone, because tapping a RadioButton
     * has already checked it. r matches at most one field, so exactly one of the eighteen blocks
     * runs for any of them. If r is none of the fields, nothing changes.
     */
    private void notifyradios(RadioButton r) {
        // The if statements chain in pairs (on/on2, on3/on4 and so on), and each block lists every
        // radio except the one it is named for.
        if (r == on) {
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == on2) {
            on.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles on3 and on4. For example, tapping on3 runs this first block and leaves only on3
        // checked.
        if (r == on3) {
            on.setChecked(false);
            on2.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == on4) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles on5 and on6.
        if (r == on5) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == on6) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles off and off2. Each block leaves only its own radio, here off or off2, checked.
        if (r == off) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == off2) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles off3 and off4. For example, r == off3 runs this block, which unchecks everything
        // except off3.
        if (r == off3) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == off4) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles off5 and off6.
        if (r == off5) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == off6) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles atmoment and atmoment2.
        if (r == atmoment) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == atmoment2) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles atmoment3 and atmoment4.
        if (r == atmoment3) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == atmoment4) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment5.setChecked(false);
            atmoment6.setChecked(false);
        }
        // Handles atmoment5 and atmoment6, the last pair.
        if (r == atmoment5) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment6.setChecked(false);
        } else if (r == atmoment6) {
            on.setChecked(false);
            on2.setChecked(false);
            on3.setChecked(false);
            on4.setChecked(false);
            on5.setChecked(false);
            on6.setChecked(false);
            off.setChecked(false);
            off2.setChecked(false);
            off3.setChecked(false);
            off4.setChecked(false);
            off5.setChecked(false);
            off6.setChecked(false);
            atmoment.setChecked(false);
            atmoment2.setChecked(false);
            atmoment3.setChecked(false);
            atmoment4.setChecked(false);
            atmoment5.setChecked(false);
        }
    }

    /**
     * Reads the list that saveData writes, using the same file name and key. Both methods must
     * keep those two strings matching.
     */
    private void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared lists", MODE_PRIVATE);

        Gson gson = new Gson();

        // null is the default when nothing was ever saved. Gson returns null for null input, which
        // the check below turns into an empty list.
        String json = sharedPreferences.getString("cObject", null);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ContactObject instances instead of generic maps.
        Type type = new TypeToken<ArrayList<ContactObject>>() {
        }.getType();

        contactList = gson.fromJson(json, type);

        if (contactList == null) {
            contactList = new ArrayList<>();
        }
    }

    /**
     * Serializes the whole in-memory list each time, so any entry changed in memory is persisted
     * with it.
     */
    private void saveData() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared lists", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();

        String json = gson.toJson(contactList);

        editor.putString("cObject", json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadData in the same process sees the new value.
        editor.apply();
    }

    /**
     * Passes no sent or delivery intents, so the load_command toast only means the platform
     * accepted the message for sending, not that the device received it. Any exception thrown by
     * the call, such as a SecurityException without the SMS permission, shows the no_register
     * toast instead.
     */
    public void sendSMS(String phoneNo, String message) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, message, null, null);
            Toast.makeText(this, R.string.load_command, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, R.string.no_register,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The wrapping has to happen here, before onCreate inflates any views, so that ViewPump's
     * interceptors apply to this screen's layout and dialogs.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
