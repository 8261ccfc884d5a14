/*
 * Drives a device by text message. onResume loads saved contacts from JSON in shared preferences
 * into the spinner and restores the last chosen one by name, and the spinner's listener keeps
 * selectedNum and the "share" file in step with the choice. Each command button goes through
 * sendOrder, which refuses when nothing is selected, asks for confirmation, then hands a short
 * command string to sendSMS for the selected number. The on, off and volom buttons can instead
 * send a sub-command chosen by a "Farman_2" extra on the launching intent, at most once per
 * activity instance. Other buttons start further screens, place a call or open web pages, and back
 * or exit asks before going to the home screen.
 */
package com.synelia.raad3;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds this activity itself, assigned in onCreate.
     */
    Context activity;
    /**
     * Shared by the on, off and volom click handlers: starts at 0, holds the last Farman_2 value
     * read from the launching intent, and becomes 555 once a sub-command has been chosen, after
     * which no handler reads the extra again.
     */
    int part_int;
    /**
     * Command chosen by the most recent on, off or volom tap and passed to sendOrder; either a
     * base code such as "*11", "*12" or "*13", or a sub-command such as "*113".
     */
    String part_1;
    /**
     * Command buttons wired in onCreate; each click goes through sendOrder, and on, off and volom
     * also open activity_part on a long press.
     */
    LinearLayout on, off, volom, door, b_charge, v_chrr, v_chpp;
    TextView tv, textView2, siteLink;
    Context context;
    Spinner sp;
    /**
     * Phone number of the contact picked in the spinner, set only by the listener installed in
     * onResume; sendOrder texts this number, so it stays null until a selection event has fired.
     */
    String selectedNum;
    /**
     * Contacts decoded in loadData; onResume builds the adapter from this list in the same order,
     * so spinner position i refers to element i.
     */
    ArrayList<ContactObject> strList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up first because the handlers below, and onResume, read the spinner's selection.
        sp = findViewById(R.id.spinner);

        try {
            // requestPermissions returns at once and the grant comes later, so SMS or call
            // attempts made before it is granted throw, and the handlers' catch blocks show the
            // no_register toast.
            verifyPermissions(MainActivity.this);
        } catch (Exception e) {
            System.out.println("version lower than 23");
        }

        findViewById(R.id.link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.partner.example"));
                startActivity(i);
            }
        });

        findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Confirmation dialog built from the same alert layout as sendOrder and
                // onBackPressed; touches outside do not dismiss it, so only ok or cancel closes
                // it.
                final Dialog dialog = new Dialog(MainActivity.this, R.style.AppDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.alert);
                TextView alertText = dialog.findViewById(R.id.alertText);
                alertText.setText(R.string.want_call_select);
                Button ok = dialog.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Uses the spinner position directly rather than selectedNum. With no
                            // contacts the position is -1 and get throws, and a refused CALL_PHONE
                            // permission makes startActivity throw; both end in the no_register
                            // toast, and the dialog is dismissed either way.
                            callIntent.setData(Uri.parse("tel:" + strList.get(sp.getSelectedItemPosition()).getPhNumber()));
                            startActivity(callIntent);
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, R.string.no_register, Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
                Button cancel = dialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        context = getApplicationContext();
        activity = MainActivity.this;

        findViewById(R.id.sabtename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Importnumber.class));
            }
        });

        findViewById(R.id.G_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner reports -1 when its adapter is empty, that is when no contact has
                // been saved.
                if (sp.getSelectedItemPosition() == -1) {
                    Toast.makeText(MainActivity.this, R.string.no_register, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(MainActivity.this, Go_Charge.class));
                }
            }
        });

        on = findViewById(R.id.on);
        off = findViewById(R.id.off);
        volom = findViewById(R.id.volom);
        door = findViewById(R.id.door);
        b_charge = findViewById(R.id.b_charge);
        v_chrr = findViewById(R.id.v_chrr);
        v_chpp = findViewById(R.id.v_chpp);

        tv = findViewById(R.id.txtv);
        textView2 = findViewById(R.id.txtv);
        siteLink = findViewById(R.id.site_Link);

        findViewById(R.id.setpass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PasswordAct.class));
            }
        });

        findViewById(R.id.conret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp.getSelectedItemPosition() == -1) {
                    Toast.makeText(MainActivity.this, R.string.no_register, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(MainActivity.this, ControlReturns.class);
                    // Passes the current spinner index under "spPos" for the started screen to
                    // read.
                    intent.putExtra("spPos", sp.getSelectedItemPosition());
                    startActivity(intent);
                }
            }
        });

        // Long Click
        on.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Farman_1 tells activity_part which button was held: 1 for on, 2 for off, 3 for
                // volom.
                Intent intent1 = new Intent(MainActivity.this, activity_part.class);//with part on_off_volom
                intent1.putExtra("Farman_1", 1);
                startActivity(intent1);
                // Returning true consumes the long press, so no ordinary click (the send dialog)
                // follows on release.
                return true;
            }
        });

        off.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent2 = new Intent(MainActivity.this, activity_part.class);//with part on_off_volom
                intent2.putExtra("Farman_1", 2);
                startActivity(intent2);
                return true;
            }
        });

        volom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent3 = new Intent(MainActivity.this, activity_part.class);//with part on_off_volom
                intent3.putExtra("Farman_1", 3);
                startActivity(intent3);
                return true;
            }
        });

        on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Part 111
                if (part_int != 555) {
                    if (getIntent().getExtras() != null) {
                        Bundle extras = getIntent().getExtras();
                        // Reads the sub-command from the intent that started this activity; getInt
                        // returns 0 when the key is missing, and 0 falls through to the base
                        // "*11".
                        part_int = extras.getInt("Farman_2");
                        if (part_int >= 111) {
                            if (part_int <= 118) {
                                // Each value from 111 to 118 maps to the same digits after a star,
                                // e.g. 113 gives "*113".
                                switch (part_int) {
                                    case 111:
                                        part_1 = "*111";
                                        break;
                                    case 112:
                                        part_1 = "*112";
                                        break;
                                    case 113:
                                        part_1 = "*113";
                                        break;
                                    case 114:
                                        part_1 = "*114";
                                        break;
                                    case 115:
                                        part_1 = "*115";
                                        break;
                                    case 116:
                                        part_1 = "*116";
                                        break;
                                    case 117:
                                        part_1 = "*117";
                                        break;
                                    case 118:
                                        part_1 = "*118";
                                        break;
                                }
                                // Marks the extra as used. Because part_int is shared and checked
                                // first, later taps of on, off or volom all send their base codes:
                                // launched with Farman_2 = 113, the first on tap sends "*113" and
                                // the second sends "*11".
                                part_int = 555;
                            } else
                                part_1 = "*11";
                        } else
                            part_1 = "*11";
                    } else
                        part_1 = "*11";
                } else
                    part_1 = "*11";
                //Part 111
                sendOrder(part_1, "آیا می خواهید فرمان فعال شدن دستگاه ارسال گردد؟");
            }
        });

        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //part 121
                if (part_int != 555) {
                    if (getIntent().getExtras() != null) {
                        Bundle extras = getIntent().getExtras();
                        // Same shared field as the on handler. If the extra is 123 and on is
                        // tapped first, on stores 123, sends "*11" and leaves part_int short of
                        // 555, so this handler later reads 123 again and sends "*123".
                        part_int = extras.getInt("Farman_2");
                        if (part_int >= 121) {
                            if (part_int <= 128) {
                                switch (part_int) {
                                    case 121:
                                        part_1 = "*121";
                                        break;
                                    case 122:
                                        part_1 = "*122";
                                        break;
                                    case 123:
                                        part_1 = "*123";
                                        break;
                                    case 124:
                                        part_1 = "*124";
                                        break;
                                    case 125:
                                        part_1 = "*125";
                                        break;
                                    case 126:
                                        part_1 = "*126";
                                        break;
                                    case 127:
                                        part_1 = "*127";
                                        break;
                                    case 128:
                                        part_1 = "*128";
                                        break;
                                }
                                // From here on, on and volom also stop reading the extra.
                                part_int = 555;
                            } else
                                part_1 = "*12";
                        } else
                            part_1 = "*12";
                    } else
                        part_1 = "*12";
                } else
                    part_1 = "*12";
                //Part 121
                sendOrder(part_1, "آیا می خواهید فرمان غیر فعال شدن دستگاه ارسال گردد؟");
            }
        });

        volom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //part131
                if (part_int != 555) {
                    if (getIntent().getExtras() != null) {
                        Bundle extras = getIntent().getExtras();
                        // Only 131 to 138 selects a volom sub-command; other values, including
                        // those in the on or off ranges, send "*13".
                        part_int = extras.getInt("Farman_2");
                        if (part_int >= 131) {
                            if (part_int <= 138) {
                                switch (part_int) {
                                    case 131:
                                        part_1 = "*131";
                                        break;
                                    case 132:
                                        part_1 = "*132";
                                        break;
                                    case 133:
                                        part_1 = "*133";
                                        break;
                                    case 134:
                                        part_1 = "*134";
                                        break;
                                    case 135:
                                        part_1 = "*135";
                                        break;
                                    case 136:
                                        part_1 = "*136";
                                        break;
                                    case 137:
                                        part_1 = "*137";
                                        break;
                                    case 138:
                                        part_1 = "*138";
                                        break;
                                }
                                part_int = 555;
                            } else
                                part_1 = "*13";
                        } else
                            part_1 = "*13";
                    } else
                        part_1 = "*13";
                } else
                    part_1 = "*13";
                //Part131
                sendOrder(part_1, "آیا می خواهید فرمان نیمه فعال شدن دستگاه ارسال گردد؟");
            }
        });

        door.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Door has no sub-commands and always sends "*14".
                sendOrder("*14", "آیا می خواهید فرمان درب باز کن دستگاه ارسال گردد؟");
            }
        });

        b_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This and the next two buttons send plain query words rather than star codes.
                sendOrder("charge", "آیا می خواهید از مقدار باقیمانده شارژ مطلع گردید؟");
            }
        });

        v_chrr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrder("chrr", "آیا می خواهید از وضعیت خروجی های دستگاه مطلع گردید؟");
            }
        });

        v_chpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrder("chpp", "آیا می خواهید از وضعیت دزدگیر مطلع گردید؟");
            }
        });

        siteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example"));
                startActivity(i);
            }
        });

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit reuses the back-press confirmation rather than finishing directly.
                onBackPressed();
            }
        });
    }

    //send order
    public void sendOrder(final String part, String text) {
        // Every command button passes through this check, so a missing contact shows a toast
        // instead of a dialog.
        if (sp.getSelectedItemPosition() == -1) {
            Toast.makeText(MainActivity.this, R.string.no_register, Toast.LENGTH_SHORT).show();
        } else {
            final Dialog dialog = new Dialog(this, R.style.AppDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.alert);
            TextView alertText = dialog.findViewById(R.id.alertText);
            // text is only the question shown in the dialog; part is what gets sent.
            alertText.setText(text);
            Button ok = dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedNum, not the spinner position, picks the recipient; part is a final
                    // parameter, so this later click still sends the command chosen when the
                    // dialog opened, even if part_1 has changed since.
                    sendSMS(selectedNum, part);
                    dialog.dismiss();
                    // Shown after sendSMS's own toast, so a send shows its status message and then
                    // the raw command text.
                    Toast.makeText(MainActivity.this, part, Toast.LENGTH_SHORT).show();
                }
            });

            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; ok ends this activity and brings the home screen forward,
        // cancel keeps it open.
        final Dialog dialog = new Dialog(this, R.style.AppDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.alert);
        TextView alertText = dialog.findViewById(R.id.alertText);
        alertText.setText(R.string.want_exit_device);
        Button ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void loadData() {
        // Contacts are kept as one JSON array under "cObject" in the "shared lists" file; the
        // TypeToken keeps the element type so Gson builds ContactObject instances rather than
        // maps.
        SharedPreferences sharedPreferences = getSharedPreferences("shared lists", Activity.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("cObject", null);
        Type type = new TypeToken<ArrayList<ContactObject>>() {}.getType();
        strList = gson.fromJson(json, type);

        // Gson returns null for a null string, which is what an absent key yields, so a first run
        // gets an empty list instead of null.
        if (strList == null) {
            strList = new ArrayList<>();
        }
    }

    public void sendSMS(String phoneNumber, String message) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            // Null sent and delivery intents mean no report comes back; the following toast only
            // says the call returned without throwing.
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
            Toast.makeText(MainActivity.this, R.string.load_command, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A missing SMS permission, or an empty or null number, makes sendTextMessage throw
            // and lands here.
            Toast.makeText(MainActivity.this, R.string.no_register, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        // Reloaded on every resume, so the spinner shows whatever the JSON holds each time this
        // screen returns to the front.
        loadData();

        // Names in list order, so adapter positions match strList indexes.
        String[] itemArray = new String[strList.size()];
        for (int i = 0; i < itemArray.length; i++) {
            itemArray[i] = strList.get(i).getConName();
        }

        ArrayAdapter<String> Sp1ArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, itemArray);
        Sp1ArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Selection memory uses a separate "share" file, apart from the contact list's "shared
        // lists" file.
        final SharedPreferences sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        sp.setAdapter(Sp1ArrayAdapter);

        // Falls back to the first contact's name, or "no value" when the list is empty.
        String seNam = sharedPreferences.getString("seNam", strList.size() != 0 ? strList.get(0).getConName() : "no value");

        // getPosition returns the first matching name, so with duplicate names the earlier contact
        // wins; it returns -1 when the saved name is no longer in the list.
        int spinnerPosition = Sp1ArrayAdapter.getPosition(seNam);
        sp.setSelection(spinnerPosition);

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads both fields from strList at the reported position and saves them, so the
                // next onResume can reselect by name.
                selectedNum = strList.get(position).getPhNumber();
                String name = strList.get(position).getConName();
                editor.putString("seKey", selectedNum);
                editor.putString("seNam", name);
                // commit writes synchronously before returning.
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        super.onResume();
    }

    public static void verifyPermissions(Activity activity) {
        // Request code 1 identifies this request in any permission result callback.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.CALL_PHONE
        }, 1);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
