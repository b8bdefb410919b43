/*
 * Login screen that checks a typed number against every profile stored under a fixed root node in
 * Firebase Realtime Database. A click checks the length, then logincheck shows the progress bar
 * and attaches a listener on the profile list. On the first snapshot the listener detaches itself,
 * copies the matching profile's fields into static fields on home, and opens home when at least
 * one profile matched.
 */
package com.ixvetix.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {
    Button login;
    EditText mobilenumber;
    ProgressBar progress;
    /**
     * Top-level database node under which both summa and logincheck use the profile children.
     */
    String rootname="sangam";
    /**
     * Kept so that a repeated login click removes the earlier listener before attaching a new one,
     * leaving at most one pending lookup.
     */
    ValueEventListener loginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        login=(Button)findViewById(R.id.login);
        mobilenumber=(EditText) findViewById(R.id.ph_number);
        progress=(ProgressBar)findViewById(R.id.progress);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phonenumber=mobilenumber.getText().toString();
                // Only the length is checked, so any ten characters pass; for example "12345abcde"
                // still reaches the database lookup.
                if(phonenumber.length()==10) {
                    logincheck(phonenumber);
                }
                else {
                    Toast.makeText(MainActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Writes one sample profile keyed by its own number, under the same profile node whose
     * children logincheck reads.
     */
    public void summa(){
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        userpojo u=new userpojo();
        u.setName("Sample User");
        u.setMobilenumber("5550000000");
        u.setUrl("123");
        u.setIsadmin(true);
        databaseReference.child(rootname).child("profile").child("5550000000").setValue(u);
    }
    private void logincheck(final String ph_number){
        final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        progress.setVisibility(View.VISIBLE);
        if(loginListener!=null){
            databaseReference.child(rootname).child("profile").removeEventListener(loginListener);
        }
        loginListener=databaseReference.child(rootname).child("profile").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Removing itself on the first callback makes this a single read; without it,
                // later edits to any profile would rerun the check and start home again.
                databaseReference.child(rootname).child("profile").removeEventListener(this);
                progress.setVisibility(View.GONE);
                int status=0;
                // The whole profile snapshot is handed to home whether or not a match is found.
                home.Logindata=dataSnapshot;
                for(DataSnapshot snap: dataSnapshot.getChildren()){
                    userpojo user =snap.getValue(userpojo.class);
                    // Comparison ignores case; each match overwrites the home fields, so with
                    // duplicates the last match in iteration order wins, while status counts every
                    // match.
                    if(user.getMobilenumber().equalsIgnoreCase(ph_number))
                    {
                        home.MyNumber=ph_number;
                        home.MyName=user.getName();
                        home.MyUrl=user.getUrl();
                        home.isAdmin=user.isIsadmin();
                        status=status+1;
                    }
                }
                if(status==0){
                    Toast.makeText(MainActivity.this, "login faild", Toast.LENGTH_SHORT).show();
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), home.class);
                    startActivity(intent);
                    finish();
                    Toast.makeText(MainActivity.this, "login success", Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read only logs and hides the progress bar, so the user sees no
                // message and can click again.
                Log.d("tamil",databaseError.toString());
                progress.setVisibility(View.GONE);
            }
        });
    }
}
