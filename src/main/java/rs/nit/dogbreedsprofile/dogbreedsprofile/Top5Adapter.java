/*
 * Turns a list of Psi records into RecyclerView cards that show the name, origin, lifespan and an
 * image. Tapping a card opens PrikaziPsaAct with that record's id. The adapter stores the caller's
 * list reference as given, so rows appear once the caller adds items and notifies it.
 */
package rs.nit.dogbreedsprofile.dogbreedsprofile;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class Top5Adapter extends RecyclerView.Adapter<Top5Adapter.MyViewHolder> {
    /**
     * The same list object the creating activity fills; getItemCount and binding read it directly.
     */
    public List<Psi> psiList;
    private Context context;

    public Top5Adapter(Context context, List<Psi> psiList) {
        this.context = context;
        this.psiList = psiList;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_pocetna_card_top, parent, false);

      return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final Psi psi = psiList.get(position);

        holder.txtime.setText(psi.getIme());
        holder.txtorigin.setText(psi.getOrigin());
        holder.txtlifespan.setText(psi.getLifespan());

        // "nema slike" marks a record with no picture and gets the bundled placeholder; anything
        // else goes to Glide as the image source. Both branches set an image, so a recycled card
        // never keeps the previous row's picture.
        if (psiList.get(position).getSlika().equals("nema slike")){
            Glide.with(context)
                    .load(R.drawable.nemaslike)
                    .into(holder.imgslika);
        }
        else {
            Glide.with(context)
                    .load(psi.getSlika())
                    .into(holder.imgslika);
        }


        // The click handler captures the position from bind time and looks the record up again
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = psiList.get(position).getId().toString();
                Intent intent = new Intent(context, PrikaziPsaAct.class);
                // The detail screen receives the record's id as a String under the "id" key.
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return psiList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView txtime, txtorigin, txtbreedgroup, txtlifespan, txtsize;
        public ImageView imgslika;


        public MyViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so each later bind only sets their contents.
            txtime = itemView.findViewById(R.id.txtrecviewfb_ime);
            txtorigin = itemView.findViewById(R.id.txtrecviewfb_origin);
            txtlifespan = itemView.findViewById(R.id.txtrecviewfb_lifespan);
            imgslika = itemView.findViewById(R.id.txtrecviewfb_img);


        }
    }

    public String getLastItemId() {
        // On an empty list this calls get(-1) and throws IndexOutOfBoundsException.
        return psiList.get(psiList.size() - 1).getId();
    }
}
