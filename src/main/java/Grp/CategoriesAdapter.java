/*
 * Shows a list of categories in a RecyclerView, one row per model with its getImage_name as the
 * title and the image at getImage_url loaded by Picasso. Tapping a row starts ClickOnCategories
 * with that row's getImage_name in the "category" extra. The constructor stores the caller's list
 * without copying it, so rows reflect whatever the list holds when they are bound or tapped.
 */
package Grp;

import Models.CategoriesModel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import met.videostatus.zalia.R;

class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<CategoriesModel> categories;

    public CategoriesAdapter(Context context, List<CategoriesModel> categories) {
        this.context = context;
        this.categories = categories;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row layout's parameters apply, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        try {
            // The position indexes the list directly, so rows appear in list order.
            CategoriesModel model = categories.get(position);
            holder.title.setText(model.getImage_name());
            Picasso.get().load(model.getImage_url()).into(holder.image);
        } catch (Exception e) {
            // A row whose image can't be loaded shows none, not the image of the row it was before.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.categories_image);
            title = itemView.findViewById(R.id.textview);

            // The listener is set once per holder and reads the position only when tapped, so a
            // recycled holder opens the category it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                        // Activity; if this start throws, it is tried again without the flag.
                        context.startActivity(new Intent(context, ClickOnCategories.class)
                                .putExtra("category", categories.get(getAdapterPosition()).getImage_name()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        context.startActivity(new Intent(context, ClickOnCategories.class)
                                .putExtra("category", categories.get(getAdapterPosition()).getImage_name()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on each call, so it follows later changes to the list.
        return categories.size();
    }
}
