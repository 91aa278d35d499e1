/*
 * Binds MovieCrew entries to crew cards with name and job text and attaches a CrewClickListener
 * holding that member's profile path, credit id, name and id. No image is loaded here. The profile
 * path only reaches the detail screen through the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.movieCast.MovieCrew;

import java.util.ArrayList;

import app.ads.AdHelper;

public class CrewListAdapter2 extends RecyclerView.Adapter<CrewListAdapter2.CrewViewHolder> {
    public final Context context;
    public final ArrayList<MovieCrew> crew;

    public CrewListAdapter2(Context context, ArrayList<MovieCrew> crew) {
        this.context = context;
        this.crew = crew;
    }

    @NonNull
    @Override
    public CrewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AdHelper.inflate(parent, R.layout.crew_list_item, parent, false);
        return new CrewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CrewViewHolder holder, int position) {
        MovieCrew movieCrew = this.crew.get(position);

        String profileImage = movieCrew.getProfilePath();
        String creditId = movieCrew.getCreditId();
        String castName = movieCrew.getName();
        String personId = movieCrew.getId();

        // Name and job are set on every bind because holders are recycled between positions.
        holder.nameText.setText(movieCrew.getName());
        holder.jobText.setText(movieCrew.getJob());
        // Replacing the listener on each bind keeps the tap target matched to the crew member now
        // at this position.
        holder.parentCard.setOnClickListener(new CrewClickListener(this, profileImage, creditId, castName, personId));
    }

    @Override
    public int getItemCount() {
        return this.crew.size();
    }


    public class CrewViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView jobText;
        public CardView parentCard;

        public CrewViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.crew_name);
            jobText = itemView.findViewById(R.id.crew_job);
            parentCard = itemView.findViewById(R.id.crew_list_parent);
        }
    }
}
