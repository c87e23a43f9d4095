/*
 * Shows a scrolling list of Psi records from the Realtime Database "psi" node whose "cat" child
 * equals the "cat" string from the launching Intent, with a banner ad below. onCreate finds the
 * views, reads the extra and prepares the node reference. ucitajPodatke then attaches a
 * Top5Adapter over the shared psiList, and loadPsi registers a child listener that appends each
 * matching record. The query and listener are kept in fields so onDestroy can detach the same
 * listener.
 */
package rs.nit.dogbreedsprofile.dogbreedsprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

public class RecViewFb extends AppCompatActivity {
    private RecyclerView mRV;
    private Top5Adapter mAdapter;
    private DatabaseReference mRootRef;
    private DatabaseReference psiRef;
    /**
     * The adapter receives this same list instance, so adding to it here and then notifying the
     * adapter is how new rows reach the screen.
     */
    private List<Psi> psiList = new ArrayList<>();
    private ProgressBar progressbar;
    private TextView progresstxt;
    private AdView mAdView;
    private Query query;
    private ChildEventListener listener;
    /**
     * Replaced in onCreate by the Intent extra; getStringExtra returns null when the launcher sent
     * no "cat" extra.
     */
    String cat = "nista";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_view_fb);
        mAdView = findViewById(R.id.adView);
        progressbar = findViewById(R.id.progressbar);
        progresstxt = findViewById(R.id.progrestxt);
        progresstxt.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        cat = intent.getStringExtra("cat");

        //realtime database link
        mRootRef = FirebaseDatabase.getInstance().getReference();
        //child od root reference
        psiRef = mRootRef.child("psi");
        // Asks Firebase to keep a local copy of the whole "psi" node up to date, even while no
        // listener is attached.
        psiRef.keepSynced(true);

        // Must run after psiRef and cat are set, because loadPsi builds its query from
        // both.
        ucitajPodatke();

        loadAds();

    }

    private void ucitajPodatke() {
        mRV = findViewById(R.id.recview_recepti);
        mRV.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new Top5Adapter(this, psiList);
        mRV.setAdapter(mAdapter);
        loadPsi();
    }

    private void loadPsi() {
        // Matches only children whose "cat" equals cat and caps delivery at 100. All matches share
        // one "cat" value, so Firebase orders them by key, and with 150 matches only the last 100
        // keys arrive.
        query = psiRef.orderByChild("cat").equalTo(cat).limitToLast(100);
        listener = query.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
                // Fires once for every initial match and again for each match added later, so the
                // list grows by one row per call.
                Psi model = dataSnapshot.getValue(Psi.class);
                psiList.add(model);
                mAdapter.notifyDataSetChanged();
                // The indicator hides on the first delivered child; if nothing matches, this never
                // runs and the progress views stay visible.
                progressbar.setVisibility(View.GONE);
                progresstxt.setVisibility(View.GONE);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressbar.setVisibility(View.GONE);
                // The label stays visible and now shows the error text in place of the loading
                // message.
                progresstxt.setText(databaseError.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // query and listener were set during onCreate, so both are non-null here; detaching stops
        // callbacks from touching this destroyed activity's views.
        query.removeEventListener(listener);
    }

    private void loadAds() {
        //ADMOB
        AdRequest adRequest = new AdRequest.Builder().build();
        // Every callback is empty except onAdOpened, which only defers to the base class, so ad
        // load failures are silently ignored.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdClosed() {
            }
        });
        mAdView.loadAd(adRequest);
    }
}
