/*
 * Lists groups in a RecyclerView, showing each group's name with its first letter capitalized and
 * its category. The row container, its card and its join button all call openGroup, so a tap
 * anywhere on a row does the same thing. openGroup reads a "mode" preference to choose between
 * opening the group link in whatever app handles it or in the Web activity, and in both branches
 * it tries a start with FLAG_ACTIVITY_NEW_TASK before a fallback.
 */
package Grp;

import Models.Value;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import met.videostatus.zalia.R;

public class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.GroupViewHolder> {

    Context context;
    ArrayList<Value> groups;

    public GroupsAdapter(Context context, ArrayList<Value> groups) {
        this.context = context;
        this.groups = groups;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new inflater is made from the stored context on each call.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.grp_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        String nameStr = groups.get(position).getGroup_name();
        try {
            // Only the first character changes, so "friends chat" becomes "Friends chat"; an empty
            // name makes substring(0, 1) throw, and the catch then shows the name as it is.
            String cap = nameStr.substring(0, 1).toUpperCase() + nameStr.substring(1);
            holder.nameView.setText(cap);
        } catch (Exception e) {
            holder.nameView.setText(groups.get(position).getGroup_name());
        }

        // The category is shown as given, with no capitalization.
        holder.categoryView.setText(groups.get(position).getGroup_category());
    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, categoryView;
        RelativeLayout container;
        Button joinButton;
        CardView cardView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // grp_item must contain all five ids, because three of these views get click listeners
            // straight away.
            nameView = itemView.findViewById(R.id.textView);
            categoryView = itemView.findViewById(R.id.textview1);
            container = itemView.findViewById(R.id.relativeLayout);
            joinButton = itemView.findViewById(R.id.join);
            cardView = itemView.findViewById(R.id.cardview);


            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGroup();
                }
            });

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGroup();
                }
            });

            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGroup();
                }
            });

        }

        // "smooth" mode opens the group link directly; any other mode opens the in-app web screen
        private void openGroup() {
            // The preferences file is named after the package and opened in private mode; when no
            // "mode" is stored the default "smooth" applies, and the comparison ignores case, so
            // "SMOOTH" also counts.
            String mode = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getString("mode", "smooth");
            if (mode.equalsIgnoreCase("smooth")) {
                // The position is read at tap time, so the link belongs to the row the holder
                // currently shows.
                Intent intent = new Intent(Intent.ACTION_VIEW ,
                        Uri.parse(groups.get(getAdapterPosition()).getGroup_link()));
                // The new-task flag lets the start work from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // If the direct start throws, for instance with ActivityNotFoundException, a
                    // chooser titled "Join Group Using" is started for the same intent.
                    context.startActivity(Intent.createChooser(intent , "Join Group Using"));
                }
            } else {
                // Web is given the tapped group's link in the "link" extra.
                String link = groups.get(getAdapterPosition()).getGroup_link();
                try {
                    // On failure, the same intent is tried again without the new-task flag.
                    context.startActivity(new Intent(context, Web.class).putExtra("link", link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    context.startActivity(new Intent(context, Web.class).putExtra("link", link));
                }
            }
        }
    }
}
