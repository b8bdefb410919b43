/*
 * Main screen after login: it shows the signed-in member's wallet entries with per-type totals,
 * and on the report tab it lists every profile with per-member and overall totals, all read live
 * from the Realtime Database under rootname. It depends on static fields (Logindata, MyNumber,
 * MyName, MyUrl, isAdmin) being filled before it starts, and Logindata supplies the names and
 * numbers for the add-money spinner. Admin-only dialogs add wallet entries or new members. A new
 * member's photo is picked, compressed in onActivityResult and uploaded to Storage, and its
 * download URL is then saved with the profile. Each tab's listeners are swapped out when
 * reattached and detached in onDestroy.
 */
package com.ixvetix.loginactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class home extends AppCompatActivity {

    /**
     * Top-level database node that holds the profile and wallet children; it is also the Storage
     * folder prefix for uploaded photos.
     */
    String rootname="sangam";

    Button createNewUsers;
    Button addMoney;
    /**
     * Static session values are read by this activity but never assigned in this class, so they
     * must be set before it is launched; MyNumber picks which wallet node the dashboard shows.
     */
    static boolean isAdmin;
    /**
     * uri marks that a photo was picked and decoded successfully, and photoBytes holds its JPEG
     * bytes for uploadImage.
     */
    Uri uri;
    byte[] photoBytes;
    static DataSnapshot Logindata;
    static String MyNumber;
    static String MyName;
    static String MyUrl;
    ImageView profile,A_img;
    TextView profile_name;
    /**
     * Parallel lists are filled once from Logindata in the same order, so a position in allNames
     * maps to the same index in allNumbers and allUrls.
     */
    ArrayList<String> allNames = new ArrayList<>();
    ArrayList<String> allNumbers = new ArrayList<>();
    ArrayList<String> allUrls = new ArrayList<>();
    private TextView _totalAmount35;
    RecyclerView allUsersView, recyclerView;
    private TextView _totalAmount100;
    private TextView _totalWeeks35;
    private TextView _totalWeeks100,_totalSangamAmount35,_totalSangamAmount100;
    ProgressBar progress;
    RelativeLayout report, wallet_layout;
    FirebaseStorage storage;
    /**
     * Kept so each listener can be detached before a replacement is attached, and again in
     * onDestroy.
     */
    ValueEventListener walletListener, profileListener, allWalletListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        allUsersView = (RecyclerView) findViewById(R.id.allrecyclerview);
        report = (RelativeLayout) findViewById(R.id.report);
        wallet_layout = (RelativeLayout) findViewById(R.id.wallet_layout);
        createNewUsers = (Button) findViewById(R.id.addnewuser);
        addMoney = (Button) findViewById(R.id.addnewmoney);
        _totalAmount35 = (TextView) findViewById(R.id.totalamount);
        profile_name = (TextView) findViewById(R.id.username);
        // Concatenating with an empty string shows the text "null" when MyName is unset, instead
        // of throwing.
        profile_name.setText("" + MyName);
        _totalAmount100 = (TextView) findViewById(R.id.totalamounts);
        _totalWeeks35 = (TextView) findViewById(R.id.totalweaks);
        _totalWeeks100 = (TextView) findViewById(R.id.totalweakss);
        _totalSangamAmount35=(TextView)findViewById(R.id.totalsangamamount);
        _totalSangamAmount100=(TextView)findViewById(R.id.totalsangamamounts);
        progress = (ProgressBar) findViewById(R.id.progress);
        profile=(ImageView)findViewById(R.id.url);
        Glide.with(getApplicationContext())
                .load(MyUrl)
                .into(profile);
        // Must run before addMoney builds its spinner from allNames; the visibility settings that
        // follow match the dashboard tab.
        getalluserData();
        report.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        wallet_layout.setVisibility(View.VISIBLE);
        allUsersView.setVisibility(View.GONE);
        // Starts the live listener for the signed-in member's own entries.
        getwalletDetails(MyNumber);
        addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons are always shown; the admin check happens only on click.
                if (isAdmin) {
                    addMoney();
                } else {
                    Toast.makeText(home.this, "You are not Admin", Toast.LENGTH_SHORT).show();


                }
            }
        });
        createNewUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdmin) {
                    addnewUser();
                } else {
                    Toast.makeText(home.this, "You are not Admin", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DatabaseReference mref = FirebaseDatabase.getInstance().getReference().child(rootname);
        // Detaches each listener at the same path it was attached to, so no callback touches views
        // after destruction; the other two exist only if the report tab was opened.
        mref.child("wallet").child(MyNumber).removeEventListener(walletListener);
        if (profileListener != null) {
            mref.child("profile").removeEventListener(profileListener);
        }
        if (allWalletListener != null) {
            mref.child("wallet").removeEventListener(allWalletListener);
        }
    }

    /**
     * Walks every child of the static Logindata snapshot, which must be non-null when onCreate
     * runs; each child is read as a profile.
     */
    private void getalluserData() {
        for (DataSnapshot dataSnapshot : Logindata.getChildren()) {
            userpojo data = dataSnapshot.getValue(userpojo.class);
            allNames.add(data.getName());
            allNumbers.add(data.getMobilenumber());
            allUrls.add(data.getUrl());
        }

    }

    /**
     * Entries are keyed by the current time in milliseconds under wallet/<mobilenumber>, so one
     * member's entries line up in time order, and setValue on a key written in the same
     * millisecond replaces that entry. The date is stored as a dd/MM/yyyy string, and sighner
     * records who entered it.
     */
    public void uploadWalletData(String _amount, String sighner, String mobilenumber, String type) {
        long timeStamp = System.currentTimeMillis();
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        DatabaseReference mref = FirebaseDatabase.getInstance().getReference();
        wallet walletEntry = new wallet();
        walletEntry.setAmount(_amount);
        walletEntry.setType(type);
        walletEntry.setEntryDate(date);
        walletEntry.setSighner(sighner);
        mref.child(rootname).child("wallet").child(mobilenumber).child("" + timeStamp).setValue(walletEntry);
        Toast.makeText(this, "Upload Success", Toast.LENGTH_SHORT).show();
    }

    private void getwalletDetails(String mobilenumber) {
        DatabaseReference mref = FirebaseDatabase.getInstance().getReference();
        progress.setVisibility(View.VISIBLE);
        // Removing the previous listener first stops repeated dashboard taps from stacking
        // listeners that would each rebuild the list.
        if (walletListener != null) {
            mref.child(rootname).child("wallet").child(mobilenumber).removeEventListener(walletListener);
        }
        walletListener = mref.child(rootname).child("wallet").child(mobilenumber).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each entry adds one element to each of the four lists, so index i in every list
                // describes the same entry for the adapter.
                ArrayList<String> _signer = new ArrayList<>();
                ArrayList<String> _date = new ArrayList<>();
                ArrayList<String> _amount = new ArrayList<>();
                ArrayList<String> _type = new ArrayList<>();
                int totalamount35=0,totalamount100=0;
                for (DataSnapshot entry : dataSnapshot.getChildren()) {
                    wallet _wallet = entry.getValue(wallet.class);
                    _signer.add(_wallet.getSighner());
                    _date.add(_wallet.getEntryDate());
                    // Any type other than "35" (compared case-insensitively) counts toward the 100
                    // total; amounts are parsed as ints, so a non-numeric amount throws here.
                    if (_wallet.getType().equalsIgnoreCase("35")) {
                        totalamount35 += Integer.parseInt(_wallet.getAmount());
                        _amount.add(_wallet.getAmount());
                    }else {
                        totalamount100 += Integer.parseInt(_wallet.getAmount());
                        _amount.add(_wallet.getAmount());
                    }
                    _type.add(_wallet.getType());
                }
                _totalAmount35.setText("₹ " + totalamount35);
                _totalAmount100.setText("₹ " + totalamount100);
                // Integer division gives completed weeks: 120 in the 35 scheme gives 3 weeks, and
                // the remaining 15 is dropped.
                int totalWeeks35=(totalamount35/35);
                int totalWeeks100=(totalamount100/100);
                _totalWeeks35.setText(totalWeeks35 + " weeks");
                _totalWeeks100.setText(totalWeeks100 + " weeks");
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemViewCacheSize(10);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // A fresh adapter is built on every change rather than updating the old one.
                mywalletAdapter walletAdapter = new mywalletAdapter(getApplicationContext(), _signer, _amount, _type, _date);
                recyclerView.setAdapter(walletAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("tamil", "" + databaseError.toString());
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Listens to all profiles; each change rebuilds the name, number and URL lists and passes them
     * on to reattach the wallet-wide listener, so the report follows updates to either node.
     */
    private void getalluserDetails() {
        progress.setVisibility(View.VISIBLE);
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference();
        if (profileListener != null) {
            databaseReference.child(rootname).child("profile").removeEventListener(profileListener);
        }
        // The progress bar shown above is hidden on the first callback, then shown again by
        // getalluserDetailswithAmount until wallet data arrives.
        profileListener = databaseReference.child(rootname).child("profile").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                progress.setVisibility(View.GONE);
                ArrayList<String> _name = new ArrayList<>();
                ArrayList<String> _amount = new ArrayList<>();
                ArrayList<String> _number = new ArrayList<>();
                ArrayList<String> _url = new ArrayList<>();

                for (DataSnapshot member : dataSnapshot.getChildren()) {
                    userpojo user = member.getValue(userpojo.class);
                    _name.add(user.getName());
                    _number.add(user.getMobilenumber());
                    _url.add(user.getUrl());
                }
                getalluserDetailswithAmount(_name, _amount, _number, _url);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("tamil", "" + databaseError.toString());
                progress.setVisibility(View.GONE);
            }
        });

    }

    private void getalluserDetailswithAmount(final ArrayList<String> _name, ArrayList<String> _amount, ArrayList<String> _number, ArrayList<String> _url) {
        progress.setVisibility(View.VISIBLE);
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference();
        // Replaces any earlier wallet-wide listener so that profile changes do not pile up
        // listeners.
        if (allWalletListener != null) {
            databaseReference.child(rootname).child("wallet").removeEventListener(allWalletListener);
        }
        allWalletListener = databaseReference.child(rootname).child("wallet").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                progress.setVisibility(View.GONE);
                HashMap<String, String> totaluser35 = new HashMap<String, String>();
                HashMap<String, String> totaluser100 = new HashMap<String, String>();
                int totalamount35=0,totalamount100=0;
                // Each child of wallet is one member's node keyed by mobile number, and its
                // children are that member's entries.
                for (DataSnapshot member : dataSnapshot.getChildren()) {
                    int memberTotal35 = 0,memberTotal100=0;
                    String key = member.getKey();
                    // For a member with entries 35 (type 35), 35 (type 35) and 100 (type 100),
                    // memberTotal35 ends at 70 and memberTotal100 at 100, and both are also added
                    // to the overall totals.
                    for (DataSnapshot entry : member.getChildren()) {
                        wallet _wallet = entry.getValue(wallet.class);
                        // sum of the total amount
                        if (_wallet.getType().equalsIgnoreCase("35")){
                            memberTotal35 += Integer.parseInt(_wallet.getAmount());
                            totalamount35 += Integer.parseInt(_wallet.getAmount());
                        }else {
                            memberTotal100 += Integer.parseInt(_wallet.getAmount());
                            totalamount100 += Integer.parseInt(_wallet.getAmount());
                        }

                    }
                    // Totals are stored as strings under the wallet key, so the adapter can match
                    // them to profiles by number; members with no wallet node get no map entry.
                    totaluser35.put(key, memberTotal35 + "");
                    totaluser100.put(key, memberTotal100 + "");
                }
                // Overall totals across every member's entries, shown on the report panel.
                _totalSangamAmount35.setText("₹ " + totalamount35);
                _totalSangamAmount100.setText("₹ " + totalamount100);
                allUsersView.setHasFixedSize(true);
                allUsersView.setItemViewCacheSize(10);
                allUsersView.setDrawingCacheEnabled(true);
                allUsersView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                allusers reportAdapter = new allusers(getApplicationContext(), _name, _amount, _number, _url, totaluser35,totaluser100);
                allUsersView.setAdapter(reportAdapter);
                allUsersView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("tamil", "" + databaseError.toString());
                progress.setVisibility(View.GONE);
            }
        });
    }

    public void addMoney() {
        // A one-element array lets the click listeners reach the dialog, which is assigned only at
        // show(); the listeners cannot fire before then.
        final DialogInterface[] dialog1 = new DialogInterface[1];
        LayoutInflater li = getLayoutInflater();
        final View updated_view = li.inflate(R.layout.addwalletmoney, null);
        Button button = (Button) updated_view.findViewById(R.id.btn_exit);
        ImageButton imageButton = (ImageButton) updated_view.findViewById(R.id.btn_cancel);
        final Spinner spinner = (Spinner) updated_view.findViewById(R.id.spinner);
        final RadioButton is35 = (RadioButton) updated_view.findViewById(R.id.thirtyfive);
        final RadioButton is100 = (RadioButton) updated_view.findViewById(R.id.hundred);
        final EditText _amount = (EditText) updated_view.findViewById(R.id.amount);
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setView(updated_view);
        // Not cancelable, so the dialog closes only through its two buttons.
        alertdialog.setCancelable(false);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1[0].dismiss();
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spinner positions line up with allNumbers because both lists come from the same
                // Logindata loop.
                String selectedNumber = allNumbers.get(spinner.getSelectedItemPosition());
                String amount = _amount.getText().toString();
                boolean is35_isselected = is35.isChecked();
                boolean is100_isselected = is100.isChecked();
                // Nothing is written if the amount is empty or neither radio button is checked,
                // and 100 wins if both report checked; the dialog closes in every case.
                if (!amount.equals("")) {
                    String type = "";
                    if (is35_isselected || is100_isselected) {
                        if (is100_isselected) {
                            type = "100";
                        } else {
                            type = "35";
                        }
                        uploadWalletData(amount, MyName, selectedNumber, type);
                    }
                }
                dialog1[0].dismiss();
            }
        });
        // The spinner shows allNames, so its selection indexes the parallel number list above.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, allNames);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);


        dialog1[0] = alertdialog.show();
    }

    public void addnewUser() {
        final DialogInterface[] dialog1 = new DialogInterface[1];

        LayoutInflater li = getLayoutInflater();
        final View updated_view = li.inflate(R.layout.addnewuser, null);
        Button button = (Button) updated_view.findViewById(R.id.btn_exit);
        ImageButton imageButton = (ImageButton) updated_view.findViewById(R.id.btn_cancel);
        final EditText A_name = (EditText) updated_view.findViewById(R.id.name);
        final EditText A_number = (EditText) updated_view.findViewById(R.id.mobilenumber);
        final CheckBox isAddmins = (CheckBox) updated_view.findViewById(R.id.isadmin);
        // Kept in a field so onActivityResult can show the picked image inside this dialog.
        A_img = (ImageView) updated_view.findViewById(R.id.url);
        // Cleared so that a photo picked in an earlier dialog cannot pass this dialog's check.
        uri = null;
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setView(updated_view);
        alertdialog.setCancelable(false);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1[0].dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = A_number.getText().toString();
                String names = A_name.getText().toString();
                // A new member needs a name, a number of exactly 10 characters and a successfully
                // decoded photo; otherwise a toast is shown and nothing is uploaded.
                if (!names.equals("") && !number.equals("") && number.length() == 10 && uri != null) {
                    boolean isadmins = isAddmins.isChecked();
                    uploadImage(names, number, isadmins);
                } else {
                    Toast.makeText(home.this, "something wrong" , Toast.LENGTH_SHORT).show();
                }
                dialog1[0].dismiss();
            }
        });
        A_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }
        });
        dialog1[0] = alertdialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns a content URI is handled; cancellations and other
        // request codes leave uri as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //show image here
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                // JPEG at quality 50 keeps the upload small; these bytes, not the file at uri, are
                // what uploadImage sends.
                photoBytes = baos.toByteArray();
                A_img.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                // Resetting uri makes addnewUser reject the form when decoding fails.
                uri = null;
            } catch (Exception e) {
                e.printStackTrace();
                uri = null;
            }
        }
    }

    /**
     * uri is checked again, but photoBytes is what gets uploaded, under a random UUID name inside
     * the rootname folder, so each upload gets its own object name.
     */
    private void uploadImage(final String _name, final String number, final boolean isadmins) {
        storage = FirebaseStorage.getInstance();
        StorageReference reference = storage.getReference();
        if (uri != null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading...");
            progressDialog.show();
            StorageReference ref = reference.child(rootname+"/" + UUID.randomUUID().toString());
            ref.putBytes(photoBytes)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Failed " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            progressDialog.dismiss();
                            // The profile is written only after the upload succeeds, using the
                            // file's download URL; on failure no profile is created.
                            Uri downloadUrl = taskSnapshot.getDownloadUrl();
                            Log.d("uriuroiuri","" + downloadUrl);
                            String url = downloadUrl + "";
                            addnewUserFirebase(_name, number, url, isadmins);
                            Toast.makeText(getApplicationContext(), "Uploaded", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                            // Percent of bytes sent: 512 of 2048 bytes shows 25%, and the int cast
                            // drops any fraction.
                            double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot
                                    .getTotalByteCount();
                            progressDialog.setMessage("Uploaded " + (int) progress + "%");
                        }
                    });
        }
    }

    /**
     * Profiles are keyed by mobile number, so adding a number that already exists replaces that
     * profile through setValue.
     */
    public void addnewUserFirebase(String name, String mobilenumber, String url, boolean isadmin) {
        DatabaseReference mref = FirebaseDatabase.getInstance().getReference();
        userpojo user = new userpojo();
        user.setName(name);
        user.setMobilenumber(mobilenumber);
        user.setUrl(url);
        user.setIsadmin(isadmin);
        mref.child(rootname).child("profile").child(mobilenumber).setValue(user);
    }

    /**
     * Each tab sets the visibility of all four views; returning true marks the item as selected,
     * and unknown ids return false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                // Home keeps the entry list visible but hides the totals panel, and it does not
                // reattach the listener.
                case R.id.navigation_home:
                    report.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    wallet_layout.setVisibility(View.GONE);
                    allUsersView.setVisibility(View.GONE);
                    return true;
                case R.id.navigation_dashboard:
                    report.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    wallet_layout.setVisibility(View.VISIBLE);
                    allUsersView.setVisibility(View.GONE);
                    // Reattaches the wallet listener, replacing the one already set.
                    getwalletDetails(MyNumber);
                    return true;
                case R.id.navigation_notifications:
                    report.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    wallet_layout.setVisibility(View.GONE);
                    allUsersView.setVisibility(View.VISIBLE);
                    // Attaches the profile listener and, through it, the wallet-wide listener that
                    // fills the report list.
                    getalluserDetails();
                    return true;
            }
            return false;
        }
    };

}
