/*
 * Drives the main screen under Robolectric against the backend that Host starts. It covers the two
 * tabs, paged loading of groups, recovery from an outage, row binding, opening a group's link or
 * the Web screen, opening a category's groups, and listing a group added through the API.
 * Host.runUntil advances the main looper in 20 ms steps so that Retrofit callbacks and posted work
 * get to run.
 */
package Grp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Models.Value;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Host;

import com.google.gson.Gson;

import com.lorverel.newstartgroups.api.ApiService;
import com.lorverel.newstartgroups.api.RetrofitClient;
import com.squareup.picasso.PicassoProvider;

import met.videostatus.zalia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    Application app;
    MainTab mainTab;

    @Before
    public void startMainTab() throws Exception {
        // A second call in the same run finds the port already bound and carries on.
        Host.backend();
        // Registering Picasso's provider gives Picasso its context before any row loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        app = RuntimeEnvironment.getApplication();
        mainTab = Robolectric.buildActivity(MainTab.class).setup().get();
    }

    <T extends Fragment> T tab(Class<T> type) {
        // ViewPager's default offscreen limit is one page, so both tabs' fragments are added and
        // either can be found here.
        for (Fragment f : mainTab.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    Intent started() {
        // peek leaves the intent queued while waiting; getNextStartedActivity then removes it, so
        // a later call sees only activities started afterwards.
        Host.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mainTabShowsGroupsAndCategoriesTabs() {
        ViewPager pager = mainTab.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Groups", pager.getAdapter().getPageTitle(0));
        assertEquals("Categories", pager.getAdapter().getPageTitle(1));
        tab(GroupsFragment.class);
        tab(CategoriesFragment.class);
    }

    @Test
    public void groupsListShowsPagesAndAds() {
        GroupsFragment list = tab(GroupsFragment.class);
        Host.runUntil(() -> list.recyclerView.getChildCount() > 0);
        assertEquals(10, list.groups.size());
        assertEquals(10, list.totalCount);
        assertEquals(View.GONE, list.loadingBar.getVisibility());
        View row = list.recyclerView.getChildAt(0);
        assertEquals("Best friends", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        assertEquals("Friends", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
        assertEquals(View.VISIBLE, list.bannerAd.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView rv = list.recyclerView;
        long t = SystemClock.uptimeMillis();
        // A press at y=400 followed by a move to y=-3000 is a 3400-pixel upward drag to the end of
        // the list. The test then expects the next page to be appended, with index 10 as its first
        // group.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, -3000, 0));
        Host.runUntil(() -> list.groups.size() > 10);
        assertEquals(list.groups.size(), list.totalCount);
        assertEquals("new releases", list.groups.get(10).getGroup_name());
    }

    @Test
    public void groupsListWaitsOutAnErrorAndAnOutage() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        GroupsFragment list;
        try (AutoCloseable outage = Host.outage(requests)) {
            // MainTab is built again inside the block so that its first request goes to the
            // failing server.
            mainTab = Robolectric.buildActivity(MainTab.class).setup().get();
            list = tab(GroupsFragment.class);
            Host.runUntil(() -> requests.get() > 1);
            // Two seconds of looper time is about a hundred 20 ms steps. Fewer than five requests
            // in that span means retries wait between attempts.
            long later = SystemClock.uptimeMillis() + 2000;
            Host.runUntil(() -> SystemClock.uptimeMillis() >= later);
            assertTrue(requests.get() < 5);
            assertEquals(View.VISIBLE, list.loadingBar.getVisibility());
        }
        // Once the block closes, the app points back at the backend, and a later retry loads the
        // first ten groups and hides the bar.
        Host.runUntil(() -> list.groups.size() == 10);
        assertEquals(View.GONE, list.loadingBar.getVisibility());
    }

    @Test
    public void emptyNameShowsUnchanged() {
        ArrayList<Value> groups = new ArrayList<>();
        // Gson sets only the two fields named, so the group's link is left null.
        groups.add(new Gson().fromJson("{\"group_name\":\"\",\"group_category\":\"Funny\"}", Value.class));
        GroupsAdapter adapter = new GroupsAdapter(mainTab, groups);
        // The holder is made and bound by hand, with a plain FrameLayout as parent, so no
        // RecyclerView or network is involved.
        GroupsAdapter.GroupViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(mainTab), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("", holder.nameView.getText().toString());
        assertEquals("Funny", holder.categoryView.getText().toString());
    }

    @Test
    public void groupOpensItsLinkOrWeb() {
        GroupsFragment list = tab(GroupsFragment.class);
        Host.runUntil(() -> list.recyclerView.getChildCount() > 0);
        Value group = list.groups.get(1);
        View row = list.recyclerView.getChildAt(1);

        row.findViewById(R.id.join).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(group.getGroup_link(), view.getDataString());

        // Setting mode to web in the package-named preferences file is expected to make a card tap
        // open the in-app Web screen instead.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("mode", "web").commit();
        row.findViewById(R.id.cardview).performClick();
        Intent web = started();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        // Robolectric records started activities without running them, so Web is built here from
        // the captured intent. Its WebView is the first child of the content frame.
        Web screen = Robolectric.buildActivity(Web.class, web).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(group.getGroup_link(), shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void categoryOpensItsGroups() {
        // The fragment's view is the RecyclerView itself, so it can be cast directly.
        RecyclerView categories = (RecyclerView) tab(CategoriesFragment.class).getView();
        Host.runUntil(() -> categories.getChildCount() == 5);
        View first = categories.getChildAt(0);
        assertEquals("Friends", ((TextView) first.findViewById(R.id.textview)).getText().toString());
        ImageView image = first.findViewById(R.id.categories_image);
        // The image is set once Picasso has loaded the row's android.resource URI.
        Host.runUntil(() -> image.getDrawable() != null);

        first.performClick();
        Intent open = started();
        assertEquals("Friends", open.getStringExtra("category"));
        ClickOnCategories screen = Robolectric.buildActivity(ClickOnCategories.class, open).setup().get();
        Host.runUntil(() -> !screen.groups.isEmpty());
        assertEquals(3, screen.groups.size());
        for (Value group : screen.groups) {
            assertEquals("Friends", group.getGroup_category());
        }
    }

    @Test
    public void addedGroupIsListed() throws Exception {
        ApiService api = RetrofitClient.getRetrofit().create(ApiService.class);
        assertTrue(api.addGroup("piano lessons", "https://chat.example/join/piano", "Music", "device", "other")
                .execute().isSuccessful());
        // execute() runs each call synchronously on the test thread; the new group is expected
        // last in the reply.
        List<Value> all = api.getGroupsByLimit(10).execute().body().getValue();
        assertEquals("piano lessons", all.get(all.size() - 1).getGroup_name());
        ClickOnCategories screen = Robolectric.buildActivity(ClickOnCategories.class,
                new Intent(app, ClickOnCategories.class).putExtra("category", "Music")).setup().get();
        Host.runUntil(() -> !screen.groups.isEmpty());
        assertEquals("piano lessons", screen.groups.get(screen.groups.size() - 1).getGroup_name());
    }
}
