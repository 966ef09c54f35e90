/*
 * Builds the category list from two parallel resource arrays, one of names and one of image
 * resources. Each image becomes an android.resource URI string. The list is shown in a
 * RecyclerView that is the fragment's whole view, with CategoriesAdapter drawing the rows.
 */
package Grp;

import Models.CategoriesModel;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import met.videostatus.zalia.R;

/**
 * The categories tab: each category's name and placeholder image, from the app's resources.
 */
public class CategoriesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] names = getResources().getStringArray(R.array.categories);
        TypedArray images = getResources().obtainTypedArray(R.array.category_images);
        List<CategoriesModel> categories = new ArrayList<>();
        // The loop runs over the names, so the image array needs an entry at each of those
        // indexes.
        for (int i = 0; i < names.length; i++) {
            categories.add(new CategoriesModel(names[i],
                    "android.resource://" + requireContext().getPackageName() + "/" + images.getResourceId(i, 0)));
        }
        // The TypedArray is handed back only after the loop has read every ID from it.
        images.recycle();
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CategoriesAdapter(getActivity(), categories));
        return recyclerView;
    }
}
