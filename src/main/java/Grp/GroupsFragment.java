/*
 * Shows a paged list of groups fetched through ApiService.getGroupsByLimit, appending each page to
 * a list that GroupsAdapter renders. The next page is requested only after the user has dragged
 * the list and the last item has come into view. A failed request is sent again after
 * RETRY_DELAY_MS through a main-thread handler, and the handler's pending retries are cleared in
 * onDestroy. The fragment also hosts a banner ad and an interstitial: setupAds must run first
 * because onResume and onDestroy use both ad fields.
 */
package Grp;

import Models.GetGrpPojo;
import Models.Value;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import met.videostatus.zalia.R;

import com.lorverel.newstartgroups.api.ApiService;
import com.lorverel.newstartgroups.api.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupsFragment extends Fragment {
    RecyclerView recyclerView;
    GroupsAdapter adapter;
    ArrayList<Value> groups;
    ProgressBar loadingBar, pageLoader;
    LinearLayoutManager layoutManager;
    /**
     * These three values are refreshed from the layout manager on every scroll event.
     */
    int totalItemCount, visibleItemCount, firstVisibleItem;
    /**
     * This value is sent as the request argument and then replaced by each response's
     * getTotal_count, so the server's reply decides what the next request asks for. It starts at 0
     * for the first page.
     */
    int totalCount = 0;
    /**
     * This counter only ever goes from 0 to 1; it limits the layout animation to the first
     * successful load.
     */
    int loadCount = 0;
    /**
     * This flag is set by a drag and cleared when a page load starts, so one drag triggers at most
     * one request.
     */
    Boolean canLoadMore = false;
    MaxAdView bannerAd;
    private MaxInterstitialAd interstitialAd;
    /**
     * Sends a failed page request again after RETRY_DELAY_MS; what is pending is dropped when the
     * fragment is destroyed.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * 3000 ms, which is a three-second pause between retries.
     */
    static final int RETRY_DELAY_MS = 3000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        // This assigns bannerAd and interstitialAd, which onResume and onDestroy use without null
        // checks.
        setupAds(view);

        recyclerView = view.findViewById(R.id.recyclerView);
        loadingBar = view.findViewById(R.id.spin_kit);
        pageLoader = view.findViewById(R.id.spin_kit1);
        // The adapter receives this same list object, so pages added to it in onResponse appear
        // after notifyDataSetChanged.
        groups = new ArrayList<>();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation);
        recyclerView.setLayoutAnimation(controller);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupsAdapter(getActivity(), groups);
        recyclerView.setAdapter(adapter);
        // The first page is requested before any scrolling; loadingBar covers it, and pageLoader
        // covers the later pages.
        loadGroups();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user touch drag, not a fling or a scroll made by code.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canLoadMore = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (canLoadMore) {
                    // The end of the list has been reached when the visible children plus the
                    // first visible position equal the item count: with 5 children visible from
                    // position 15 and 20 items, 5 + 15 = 20, so a load starts.
                    if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                        // Clearing the flag before the request stops further onScrolled calls in
                        // the same gesture from sending duplicate requests; a new drag is needed.
                        canLoadMore = false;
                        pageLoader.setVisibility(View.VISIBLE);
                        loadGroups();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending retries stops a delayed loadGroups from running against a destroyed
        // fragment.
        retryHandler.removeCallbacksAndMessages(null);
        bannerAd.destroy();
        interstitialAd.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the interstitial if one is ready; otherwise it starts loading one for
        // a later resume.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            interstitialAd.loadAd();
        }
    }

    private void loadGroups() {
        try {
            // A fresh service is created from the shared Retrofit instance on every request,
            // including retries.
            ApiService apiService = RetrofitClient.getRetrofit().create(ApiService.class);
            Log.d("GroupsList", "getData: " + totalCount);
            Call<GetGrpPojo> call = apiService.getGroupsByLimit(totalCount);
            call.enqueue(new Callback<GetGrpPojo>() {
                @Override
                public void onResponse(Call<GetGrpPojo> call, Response<GetGrpPojo> response) {
                    // Only a 2xx status with a non-null body is treated as a page.
                    if (response.isSuccessful() && response.body() != null) {
                        // The page is appended, so earlier rows stay in place.
                        groups.addAll(response.body().getValue());
                        totalCount = response.body().getTotal_count();
                        Log.d("GroupsList", "onResponse: " + totalCount + "----" + response.body().getTotal_count());
                        // Hiding the initial spinner on every success has no effect after the
                        // first page.
                        loadingBar.setVisibility(View.GONE);
                        if (pageLoader.getVisibility() == View.VISIBLE) {
                            pageLoader.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // The layout animation runs once, on the first page only, so later pages
                        // do not replay it.
                        if (loadCount == 0) {
                            recyclerView.scheduleLayoutAnimation();
                            loadCount++;
                        }
                    } else {
                        // An error status, or an answer with no body, is handled as a failed request.
                        onFailure(call, new IOException("HTTP " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call<GetGrpPojo> call, Throwable t) {
                    Log.d("GroupsList", "onFailure: " + t.getMessage());
                    // A failed request is sent again with the same totalCount, after a pause.
                    retryHandler.postDelayed(GroupsFragment.this::loadGroups, RETRY_DELAY_MS);
                }
            });
        } catch (Exception e) {
            // A synchronous exception while building or enqueuing the call leads to an immediate
            // new attempt, with no RETRY_DELAY_MS pause, unlike the onFailure path.
            loadGroups();
        }
    }

    private void setupAds(View view) {
        bannerAd = view.findViewById(R.id.banner_container);
        // Of the banner callbacks, only onAdLoaded acts, making the banner visible.
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        bannerAd.loadAd();

        // The ad unit id comes from the maxInter string resource.
        interstitialAd = new MaxInterstitialAd(getString(R.string.maxInter), getActivity());
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // A new ad is loaded as soon as one is closed, so one can be ready by the next
                // onResume.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A failed load is retried at once.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // If display fails, a new ad is loaded at once.
                interstitialAd.loadAd();
            }
        });
        // The first load starts here, so an ad may be ready by the time onResume runs.
        interstitialAd.loadAd();
    }

}
