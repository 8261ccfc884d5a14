/*
 * Keeps an editable list of contacts, stored as JSON in the "shared lists" preferences under
 * "cObject", and shows it in a RecyclerView. onCreate loads the list and then builds the adapter
 * on that same ArrayList, so adds and removals made to contactList are what the adapter shows once
 * it is notified. A floating button opens a dialog that appends a contact, and a long press on a
 * row opens a dialog that deletes it. Each change rewrites the whole list through saveData.
 */
package com.synelia.raad3;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class Importnumber extends AppCompatActivity {
    /**
     * Long-click handler that the adapter attaches to each row as the row is inflated; it opens
     * the delete confirmation.
     */
    View.OnLongClickListener RemoveItem;

    RecyclerView recyclerView;
    Adapter adapter;
    ArrayList<ContactObject> contactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importnumber);
        // Must run before the adapter is built, because it guarantees contactList is non-null by
        // falling back to an empty list.
        loadData();
        recyclerView = findViewById(R.id.rv);


        // The adapter keeps a reference to this same list object, so later changes to contactList
        // reach it.
        adapter = new Adapter(contactList, R.layout.object_contact);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(Importnumber.this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(Importnumber.this, R.style.AppDialogTheme);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCanceledOnTouchOutside(false);
                d.setContentView(R.layout.fieldsign);
                final EditText etname = d.findViewById(R.id.etname);
                final EditText etphone = d.findViewById(R.id.etphone);
                Button button = d.findViewById(R.id.button);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = etname.getText().toString();
                        String phone = etphone.getText().toString();
                        // Both fields are required; an empty name or number keeps the dialog open
                        // and shows a short toast.
                        if (name.equals("") || phone.equals("")) {
                            Toast.makeText(Importnumber.this, R.string.not_number, Toast.LENGTH_SHORT).show();
                        } else {
                            ContactObject contactobject = new ContactObject(name, phone);
                            contactList.add(contactobject);
                            // ContactObject does not override equals, so indexOf finds this exact
                            // instance, which was just appended: with three contacts already
                            // stored it returns 3, the new last position.
                            adapter.notifyItemInserted(contactList.indexOf(contactobject));
                            saveData();
                            d.dismiss();
                        }

                    }
                });
                View bcan = d.findViewById(R.id.bcan);
                bcan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        d.dismiss();
                    }
                });

                d.show();

            }
        });
        RemoveItem = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Dialog dialog = new Dialog(Importnumber.this, R.style.AppDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog);
                TextView text = dialog.findViewById(R.id.text);
                text.setText(R.string.want_delete);


                Button b1 = dialog.findViewById(R.id.b1);
                b1.setText(R.string.delete_password);
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row's position is looked up when delete is confirmed, not at the
                        // long press, using the view captured from onLongClick.
                        int itemPosition = recyclerView.getChildLayoutPosition(view);
                        contactList.remove(itemPosition);

                        adapter.notifyItemRemoved(itemPosition);
                        // A full refresh after the removal rebinds every row so the "_n" numbers
                        // shift: deleting the first of three rows leaves the others showing _1 and
                        // _2.
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                        saveData();
                        Toast.makeText(Importnumber.this, R.string.deleted_item, Toast.LENGTH_SHORT).show();
                    }
                });
                Button b2 = dialog.findViewById(R.id.b2);
                b2.setText(R.string.cancel_l);
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();


                // Returning false reports the long click as not consumed.
                return false;
            }
        };
    }
    /**
     * Caches the three text views of one row, looked up by id once when the holder is created.
     */
    class View_Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phnumber;
        TextView numRe;


        public View_Holder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.cn);
            this.phnumber = itemView.findViewById(R.id.phn);
            this.numRe = itemView.findViewById(R.id.numRe);

        }
    }

    class Adapter extends RecyclerView.Adapter<View_Holder> {


        private ArrayList<ContactObject> list;

        private int res;

        public Adapter(ArrayList<ContactObject> contact_list, int res) {

            this.list = contact_list;
            this.res = res;
        }

        @Override
        public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
            // Every row shares the single RemoveItem listener; the row view passed to it is what
            // lets the handler find the row's position.
            view.setOnLongClickListener(RemoveItem);


            return new View_Holder(view);
        }

        @Override
        public void onBindViewHolder(View_Holder holder, int position) {

            ContactObject contactObject = list.get(position);
            holder.name.setText(contactObject.getConName());
            holder.phnumber.setText(contactObject.getPhNumber());
            // The row label is the 1-based position with an underscore in front, so position 2
            // shows "_3"; indexOf matches by identity, so for distinct objects it equals the
            // position.
            String num = "_" + (list.indexOf(contactObject) + 1);
            holder.numRe.setText(num);
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

    }
    /**
     * Reads the JSON saved under "cObject" and lets Gson rebuild an ArrayList of ContactObject
     * from it; when nothing is stored the string is null, Gson returns null, and an empty list is
     * used instead.
     */
    private void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared lists", MODE_PRIVATE);
        Gson gson = new Gson();
        String string = sharedPreferences.getString("cObject", null);
        contactList = gson.fromJson(string, new TypeToken<ArrayList<ContactObject>>() {
        }.getType());
        if (contactList == null) {
            contactList = new ArrayList<>();
        }
    }
    /**
     * Serializes the entire list to JSON and overwrites "cObject"; apply commits to memory at once
     * and writes to disk in the background.
     */
    private void saveData() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared lists", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        editor.putString("cObject", gson.toJson(contactList));
        editor.apply();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same ViewPump wrapping as the other screens, so views inflated here pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
