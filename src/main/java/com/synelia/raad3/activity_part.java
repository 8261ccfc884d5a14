/*
 * Lets the user pick one of eight parts and hands a three-digit command code back to MainActivity.
 * On send, the number from the "Farman_1" extra (1 to 3) and the checked radio button (1 to 8) are
 * combined into part1 as 100 + 10 × value + button. MainActivity receives that code as "Farman_2",
 * and this screen then closes.
 */
package com.synelia.raad3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

public class activity_part extends AppCompatActivity {

    View on, butSend, buttonBack;
    RadioButton RadioBtn1, RadioBtn2, RadioBtn3, RadioBtn4, RadioBtn5, RadioBtn6, RadioBtn7, RadioBtn8;

    /**
     * Kept between clicks: when no button is checked or value is outside 1 to 3, the code from the
     * previous send is sent again, or 0 on the first send.
     */
    int part1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part);
        buttonBack = findViewById(R.id.buttonBack);

        butSend = findViewById(R.id.buttonSend);
        on = findViewById(R.id.on);
        RadioBtn1 = findViewById(R.id.radioButtonPart1);
        RadioBtn2 = findViewById(R.id.radioButtonPart2);
        RadioBtn3 = findViewById(R.id.radioButtonPart3);
        RadioBtn4 = findViewById(R.id.radioButtonPart4);
        RadioBtn5 = findViewById(R.id.radioButtonPart5);
        RadioBtn6 = findViewById(R.id.radioButtonPart6);
        RadioBtn7 = findViewById(R.id.radioButtonPart7);
        RadioBtn8 = findViewById(R.id.radioButtonPart8);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MainActivity is started before this screen closes, and it carries no
                // "Farman_2" extra.
                Intent io = new Intent(activity_part.this, MainActivity.class);
                startActivity(io);
                onBackPressed();

            }
        });
        butSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = getIntent().getExtras();
                // The extra is read at send time; a missing key gives 0, which matches none of the
                // cases below.
                int value = b.getInt("Farman_1");
                // Each block sets part1 on its own, so if more than one button reads as checked,
                // the highest-numbered one wins. Example: value 2 with button 5 checked gives 100
                // + 20 + 5 = 125.
                if (RadioBtn1.isChecked() == true) {
                    if (value == 1)
                        part1 = 111;
                    if (value == 2)
                        part1 = 121;
                    if (value == 3)
                        part1 = 131;

                }
                if (RadioBtn2.isChecked() == true) {
                    if (value == 1)
                        part1 = 112;
                    if (value == 2)
                        part1 = 122;
                    if (value == 3)
                        part1 = 132;

                }
                if (RadioBtn3.isChecked() == true) {
                    if (value == 1)
                        part1 = 113;
                    if (value == 2)
                        part1 = 123;
                    if (value == 3)
                        part1 = 133;
                }
                if (RadioBtn4.isChecked() == true) {
                    if (value == 1)
                        part1 = 114;
                    if (value == 2)
                        part1 = 124;
                    if (value == 3)
                        part1 = 134;
                }
                if (RadioBtn5.isChecked() == true) {
                    if (value == 1)
                        part1 = 115;
                    if (value == 2)
                        part1 = 125;
                    if (value == 3)
                        part1 = 135;
                }
                if (RadioBtn6.isChecked() == true) {
                    if (value == 1)
                        part1 = 116;
                    if (value == 2)
                        part1 = 126;
                    if (value == 3)
                        part1 = 136;

                }
                if (RadioBtn7.isChecked() == true) {
                    if (value == 1)
                        part1 = 117;
                    if (value == 2)
                        part1 = 127;
                    if (value == 3)
                        part1 = 137;
                }
                if (RadioBtn8.isChecked() == true) {
                    if (value == 1)
                        part1 = 118;
                    if (value == 2)
                        part1 = 128;
                    if (value == 3)
                        part1 = 138;
                }

                Intent io = new Intent(activity_part.this, MainActivity.class);

                // The code goes to a new MainActivity instance; onBackPressed then closes this
                // screen so it is not left behind it.
                io.putExtra("Farman_2", part1);
                startActivity(io);
                onBackPressed();

            }

        });
    }
}
