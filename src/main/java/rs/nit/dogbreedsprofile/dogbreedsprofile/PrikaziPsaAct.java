/*
 * Shows one dog on the card layout: onCreate queries psi children whose id field equals the id
 * extra, and each match is bound by Top5Adapter into a holder around the activity content.
 * onDestroy detaches the listener; other child events are ignored.
 */
package rs.nit.dogbreedsprofile.dogbreedsprofile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.Collections;

/** Shows the dog of the "id" extra on its card. */
public class PrikaziPsaAct extends AppCompatActivity implements ChildEventListener {
    private Query query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rec_pocetna_card_top);
        // Children sharing the id each fire onChildAdded and rebind the same views, so the last
        // one shows.
        query = FirebaseDatabase.getInstance().getReference().child("psi").orderByChild("id").equalTo(getIntent().getStringExtra("id"));
        query.addChildEventListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        query.removeEventListener(this);
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
        Top5Adapter adapter = new Top5Adapter(this, Collections.singletonList(dataSnapshot.getValue(Psi.class)));
        // The holder wraps the whole content view, so binding fills the layout from onCreate, not
        // an inflated row.
        Top5Adapter.MyViewHolder holder = adapter.new MyViewHolder(findViewById(android.R.id.content));
        adapter.onBindViewHolder(holder, 0);
        // Drops any click listener the bind set, so tapping this card does nothing.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String s) {
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String s) {
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
