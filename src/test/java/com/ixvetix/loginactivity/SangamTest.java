package com.ixvetix.loginactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SangamTest {
    /**
     * summa stores this number as the sample admin profile (Sample User, url 123, admin), and
     * logIn relies on that.
     */
    private static final String ADMIN = "5550000000";
    /**
     * Has no profile until member writes one, so tests that log in with it call member first.
     */
    private static final String MEMBER = "5551111111";
    /**
     * The database is one process-wide instance, so anything one test leaves under this path would
     * be seen by the next without emptyDatabase.
     */
    private final DatabaseReference sangam = FirebaseDatabase.getInstance().getReference().child("sangam");
    /**
     * Controller of the home built by the last logIn, kept so a test can pause, stop and destroy
     * that home.
     */
    private ActivityController<home> opened;

    /**
     * A fresh folder for each test, which tests that upload photos name through the
     * firebase.storage.dir property.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void emptyDatabase() {
        // Writing null removes the whole sangam subtree, so every test starts with no profiles and
        // no wallet entries.
        sangam.setValue(null);
        idle();
    }

    @Test
    public void startOpensLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ph_number).getVisibility());
        assertEquals("Login", ((TextView) main.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void knownNumberLogsIn() {
        home home = logIn(ADMIN);
        assertEquals("login success", ShadowToast.getTextOfLatestToast());
        assertEquals("Sample User", text(home, R.id.username));
        // MyUrl and isAdmin are fields of home that match the profile summa wrote for this number.
        assertEquals("123", home.MyUrl);
        assertTrue(home.isAdmin);
        member("Second Member", MEMBER); // a later profile write logs in no second time
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loginRefusesUnknownAndInvalidNumbers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // summa seeds the admin, so the refusal of 5559999999 comes from an unknown number and not
        // from an empty database.
        main.summa();
        type(main, "5559999999");
        assertEquals("login faild", ShadowToast.getTextOfLatestToast());
        // Nine digits is refused as invalid, with a different message from the unknown number.
        type(main, "555000000");
        assertEquals("Enter valid mobile number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void summaStoresSampleAdmin() {
        // summa writes the profile, and read then waits for it through a listener.
        Robolectric.buildActivity(MainActivity.class).setup().get().summa();
        userpojo admin = read(sangam.child("profile").child(ADMIN)).getValue(userpojo.class);
        assertEquals("Sample User", admin.getName());
        assertEquals(ADMIN, admin.getMobilenumber());
        assertEquals("123", admin.getUrl());
        assertTrue(admin.isIsadmin());
    }

    @Test
    public void walletShowsOwnEntriesAndTotals() {
        // Seeds three admin entries (type 35 with 35 and 70, type 100 with 200) and one for
        // MEMBER, which must not appear in the admin's wallet.
        entry(ADMIN, "1000", "35", "35");
        entry(ADMIN, "2000", "70", "35");
        entry(ADMIN, "3000", "200", "100");
        entry(MEMBER, "4000", "100", "100");
        home home = logIn(ADMIN);
        // Type 35 totals 35 + 70 = 105, shown as 105 / 35 = 3 weeks. Type 100 totals 200, shown as
        // 2 weeks. MEMBER's entry is left out, so there are 3 rows.
        assertWallet(home, 3, "₹ 105", "₹ 200", "3 weeks", "2 weeks");
        // Row 0 is the entry keyed 1000, because children come back in key order.
        View first = row(home, R.id.recyclerview, 0);
        assertEquals("Sample User", text(first, R.id.signer_name));
        assertEquals("₹ 35", text(first, R.id.amount));
        assertEquals("35 Sangam", text(first, R.id.amounts));
        assertEquals("01/01/2026", text(first, R.id.date));

        entry(ADMIN, "5000", "100", "100");
        // After the dashboard tab is selected again, the new entry is counted: 4 rows, and type
        // 100 rises to 300, which is 3 weeks.
        tab(home, R.id.navigation_dashboard);
        assertWallet(home, 4, "₹ 105", "₹ 300", "3 weeks", "3 weeks");
    }

    @Test
    public void tabsShowTheirSections() {
        home home = logIn(ADMIN);
        // assertShown also requires every section not listed to be GONE, so each tab shows only
        // its own sections.
        tab(home, R.id.navigation_notifications);
        assertShown(home, R.id.report, R.id.allrecyclerview);
        tab(home, R.id.navigation_dashboard);
        assertShown(home, R.id.wallet_layout, R.id.recyclerview);
        tab(home, R.id.navigation_home);
        // The home tab shows the entry list without the wallet totals.
        assertShown(home, R.id.recyclerview);
    }

    @Test
    public void reportShowsEveryMemberAndGroupTotals() {
        member("Second Member", MEMBER);
        entry(ADMIN, "1000", "35", "35");
        entry(ADMIN, "2000", "100", "100");
        entry(MEMBER, "3000", "70", "35");
        entry(MEMBER, "4000", "300", "100");
        home home = logIn(ADMIN);
        tab(home, R.id.navigation_notifications);
        // Group totals add every member's entries by type: 35 + 70 = 105 and 100 + 300 = 400.
        assertEquals("₹ 105", text(home, R.id.totalsangamamount));
        assertEquals("₹ 400", text(home, R.id.totalsangamamounts));
        // Rows follow profile key order, and 5550000000 sorts before 5551111111. Each row totals
        // only that member's entries of each type.
        assertMember(row(home, R.id.allrecyclerview, 0), "Sample User", ADMIN, "₹ 35", "₹ 100");
        assertMember(row(home, R.id.allrecyclerview, 1), "Second Member", MEMBER, "₹ 70", "₹ 300");
        tab(home, R.id.navigation_notifications);
        // Keeps the current report adapter so the test can check that nothing rebuilds it after
        // the home is destroyed.
        RecyclerView.Adapter<?> shown = ((RecyclerView) home.findViewById(R.id.allrecyclerview)).getAdapter();
        opened.pause().stop().destroy(); // a closed home no longer follows the wallet
        entry(MEMBER, "5000", "35", "35");
        idle();
        // The same adapter object means the write after destroy did not rebuild the report list.
        assertSame(shown, ((RecyclerView) home.findViewById(R.id.allrecyclerview)).getAdapter());
    }

    @Test
    public void adminAddsMoneyForAMember() {
        member("Second Member", MEMBER);
        home home = logIn(ADMIN);
        // Spinner position 1 is the second member, because the admin's profile key sorts first.
        addMoney(home, 1, R.id.thirtyfive, "70");
        assertEquals("Upload Success", ShadowToast.getTextOfLatestToast());
        // Position 0 is the admin. Its type 100 entry of 200 gives 2 weeks, while its type 35
        // total stays ₹ 0 because the 70 went to the other member.
        addMoney(home, 0, R.id.hundred, "200");
        assertWallet(home, 1, "₹ 0", "₹ 200", "0 weeks", "2 weeks");
        // The signer is the name of the logged-in admin who added the entry.
        assertEquals("Sample User", text(row(home, R.id.recyclerview, 0), R.id.signer_name));
        tab(home, R.id.navigation_notifications);
        assertMember(row(home, R.id.allrecyclerview, 1), "Second Member", MEMBER, "₹ 70", "₹ 0");
        assertEquals("₹ 70", text(home, R.id.totalsangamamount));
    }

    @Test
    public void addMoneyNeedsAmountAndScheme() {
        home home = logIn(ADMIN);
        // An empty amount, then no scheme checked (0 skips the radio button), each leave the
        // wallet empty.
        addMoney(home, 0, R.id.thirtyfive, "");
        addMoney(home, 0, 0, "35");
        assertEquals(0, count(read(sangam.child("wallet"))));
    }

    @Test
    public void nonAdminCannotAddMoneyOrMembers() {
        member("Second Member", MEMBER);
        home home = logIn(MEMBER);
        // Both admin-only buttons answer a non-admin with a toast and open no dialog.
        for (int button : new int[] {R.id.addnewmoney, R.id.addnewuser}) {
            home.findViewById(button).performClick();
            assertEquals("You are not Admin", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void adminAddsMemberWithPhoto() throws Exception {
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        home home = logIn(ADMIN);
        Dialog dialog = addMember(home, "New Member", "5552222222", true);
        pickPhoto(home, dialog);
        dialog.findViewById(R.id.btn_exit).performClick();
        // idle runs the posted upload and then its listeners, which write the new profile.
        idle();
        assertTrue(ShadowToast.showedToast("Uploaded"));
        userpojo added = read(sangam.child("profile").child("5552222222")).getValue(userpojo.class);
        assertEquals("New Member", added.getName());
        assertTrue(added.isIsadmin());
        // The stored url is the file URI of the uploaded photo, so its path must lie in the test
        // folder and the file must hold the picked bytes.
        File photo = new File(Uri.parse(added.getUrl()).getPath());
        assertTrue(photo.length() > 0 && photo.getPath().startsWith(storage.getRoot().getPath()));
        tab(home, R.id.navigation_notifications);
        View row = row(home, R.id.allrecyclerview, 1);
        assertEquals("5552222222", text(row, R.id.number));
        ImageView shown = (ImageView) row.findViewById(R.id.url);
        // Waits at most 100 × 50 ms = 5 s for the photo to appear.
        for (int wait = 0; wait < 100 && shown.getDrawable() == null; wait++) {
            Thread.sleep(50); // Glide loads the photo on its own threads
            idle();
        }
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void addMemberNeedsPhotoAndTenDigits() {
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        home home = logIn(ADMIN);
        // Without a picked photo, the new member is refused.
        addMember(home, "New Member", "5552222222", false).findViewById(R.id.btn_exit).performClick();
        assertEquals("something wrong", ShadowToast.getTextOfLatestToast());
        // Nine digits with a photo is refused as well.
        Dialog dialog = addMember(home, "New Member", "555222222", false);
        pickPhoto(home, dialog);
        dialog.findViewById(R.id.btn_exit).performClick();
        idle();
        assertEquals("something wrong", ShadowToast.getTextOfLatestToast());
        // Only the admin profile that summa wrote remains.
        assertEquals(1, count(read(sangam.child("profile"))));
    }

    /**
     * Opens MainActivity, seeds the admin with summa, types the number, then builds home from the
     * intent that login started. It fails unless login started home, so the number must already
     * have a profile.
     */
    private home logIn(String number) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.summa();
        type(main, number);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(home.class.getName(), next.getComponent().getClassName());
        // The started intent is passed on, so home sees whatever extras login put in it.
        opened = Robolectric.buildActivity(home.class, next).setup();
        idle();
        return opened.get();
    }

    /**
     * Types a number, clicks login and idles, so the database read behind the login has answered
     * before the caller checks toasts or intents.
     */
    private void type(MainActivity main, String number) {
        ((EditText) main.findViewById(R.id.ph_number)).setText(number);
        main.findViewById(R.id.login).performClick();
        idle();
    }

    /**
     * Writes a non-admin profile with an empty photo url straight to the database, without going
     * through the app's dialog.
     */
    private void member(String name, String number) {
        userpojo user = new userpojo();
        user.setName(name);
        user.setMobilenumber(number);
        user.setUrl("");
        sangam.child("profile").child(number).setValue(user);
    }

    /**
     * Writes one entry at wallet/<number>/<time> with a fixed date and signer. Time is the key, so
     * two entries for the same number and time replace each other.
     */
    private void entry(String number, String time, String amount, String type) {
        wallet entry = new wallet();
        entry.setAmount(amount);
        entry.setType(type);
        entry.setEntryDate("01/01/2026");
        entry.setSighner("Sample User");
        sangam.child("wallet").child(number).child(time).setValue(entry);
    }

    /**
     * Fills and submits the add-money dialog. member is the spinner position, and scheme is a
     * radio button id, or 0 to check none.
     */
    private void addMoney(home home, int member, int scheme, String amount) {
        home.findViewById(R.id.addnewmoney).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(member);
        if (scheme != 0) {
            ((RadioButton) dialog.findViewById(scheme)).setChecked(true);
        }
        ((EditText) dialog.findViewById(R.id.amount)).setText(amount);
        dialog.findViewById(R.id.btn_exit).performClick();
        // entries are keyed by the time in ms: the next one comes later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Fills the add-member dialog without submitting it, so a test can pick a photo before
     * clicking btn_exit.
     */
    private Dialog addMember(home home, String name, String number, boolean admin) {
        home.findViewById(R.id.addnewuser).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        ((EditText) dialog.findViewById(R.id.mobilenumber)).setText(number);
        ((CheckBox) dialog.findViewById(R.id.isadmin)).setChecked(admin);
        return dialog;
    }

    /**
     * Takes the picker intent that home started for a result, gives the content resolver three
     * bytes for a sample image URI, and returns that URI as the pick.
     */
    private void pickPhoto(home home, Dialog dialog) {
        dialog.findViewById(R.id.url).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/1");
        // The stream is registered before the result is delivered, so the app can open it while
        // handling the result.
        shadowOf(home.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    private void tab(home home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        idle();
    }

    /**
     * Checks the row count, then the totals and weeks of type 35 and of type 100.
     */
    private static void assertWallet(home home, int entries, String total35, String total100, String weeks35, String weeks100) {
        assertEquals(entries, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(total35, text(home, R.id.totalamount));
        assertEquals(total100, text(home, R.id.totalamounts));
        assertEquals(weeks35, text(home, R.id.totalweaks));
        assertEquals(weeks100, text(home, R.id.totalweakss));
    }

    private static void assertMember(View row, String name, String number, String total35, String total100) {
        assertEquals(name, text(row, R.id.name));
        assertEquals(number, text(row, R.id.number));
        assertEquals(total35, text(row, R.id.totalamount));
        assertEquals(total100, text(row, R.id.totalamounts));
    }

    /**
     * For each of the four sections, expects VISIBLE when it is listed and GONE otherwise, so a
     * section left INVISIBLE also fails.
     */
    private static void assertShown(home home, int... shown) {
        for (int section : new int[] {R.id.report, R.id.allrecyclerview, R.id.wallet_layout, R.id.recyclerview}) {
            boolean expected = false;
            for (int id : shown) {
                expected |= id == section;
            }
            assertEquals(expected ? View.VISIBLE : View.GONE, home.findViewById(section).getVisibility());
        }
    }

    /**
     * Fails when no view holder is bound at that position, such as a row that has not been laid
     * out.
     */
    private static View row(home home, int list, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) home.findViewById(list)).findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /**
     * Looks the id up in an activity or inside a view, so the same helper reads both screen fields
     * and list rows.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Adds a listener, idles so its posted first call runs, and returns that snapshot, or null if
     * no call came. The listener stays attached afterwards.
     */
    private static DataSnapshot read(DatabaseReference reference) {
        // A one-element array lets the anonymous listener hand the snapshot back.
        final DataSnapshot[] data = new DataSnapshot[1];
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                data[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return data[0];
    }

    /**
     * Counts direct children, which is 0 for an empty node such as a wallet with no entries.
     */
    private static int count(DataSnapshot data) {
        int children = 0;
        for (DataSnapshot ignored : data.getChildren()) {
            children++;
        }
        return children;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
