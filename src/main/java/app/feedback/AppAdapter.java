/*
 * Shows a list of AppInfo entries as RecyclerView rows. Each row is inflated from rv_layout, and
 * its name and description are filled in. The icon is loaded from a URL through Picasso, and a
 * click listener is bound to the row. AppViewHolder looks up the row views once, and
 * onBindViewHolder casts every holder to that type, so onCreateViewHolder must keep returning it.
 */
package app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this list with the caller's list reference, so getItemCount and
     * binding read whatever that list holds at the time.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public Context context;

    public AppAdapter(ArrayList<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(context).inflate(LayoutRes.rv_layout, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        final AppInfo appInfo = apps.get(position);
        // Appending an empty string converts the value to a String, so a null name is shown as the
        // text null instead of being passed as null.
        viewHolder.appName.setText(appInfo.name + "");
        viewHolder.appDesc.setText(appInfo.description + "");
        viewHolder.appName.setSelected(true);
        // The placeholder shows until the download finishes, and the null callback means nothing
        // is notified of success or failure.
        Picasso.get()
                .load(appInfo.iconUrl)
                .placeholder(DrawableRes.ic_android_grey600_48dp)
                .into(viewHolder.appImage, null);

        // Holders are recycled, so the listener is recreated on every bind to point at the item
        // now in this row.
        viewHolder.rowLayout.setOnClickListener(new AppClickListener(this, appInfo));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView appImage;
        public TextView appName, appDesc;
        public RelativeLayout rowLayout;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            appImage = itemView.findViewById(IdRes.app_image);
            appName = itemView.findViewById(IdRes.app_name);
            appDesc = itemView.findViewById(IdRes.app_desc);
            rowLayout = itemView.findViewById(IdRes.rv_rl);
        }
    }

}
