/*
 * Shows the groups of one category on a screen that is a bare RecyclerView. Its adapter holds the
 * groups list. A Retrofit request for the category fills that list asynchronously, and then the
 * adapter is told to redraw. Until a successful reply arrives, the list stays empty.
 */
package Grp;

import Models.GetGrpPojo;
import Models.Value;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverel.newstartgroups.api.ApiService;
import com.lorverel.newstartgroups.api.RetrofitClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the groups of the category given in the "category" extra.
 */
public class ClickOnCategories extends AppCompatActivity {
    /**
     * The adapter keeps this same list object, so appending to it and then notifying is what makes
     * the rows appear.
     */
    ArrayList<Value> groups = new ArrayList<>();
    GroupsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        setTitle(category);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupsAdapter(this, groups);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        apiService.getGroupsByCategory(category, 0).enqueue(new Callback<GetGrpPojo>() {
            @Override
            public void onResponse(Call<GetGrpPojo> call, Response<GetGrpPojo> response) {
                // A failed status or a missing body leaves the list as it is, and there is no
                // retry.
                if (response.isSuccessful() && response.body() != null) {
                    groups.addAll(response.body().getValue());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetGrpPojo> call, Throwable t) {
                // Failures are only logged, so the screen stays empty.
                Log.d("ClickOnCategories", "onFailure: " + t.getMessage());
            }
        });
    }
}
