/*
 * Hosts a two-page ViewPager whose adapter makes the groups fragment for page 0 and the categories
 * fragment for page 1. Only the page on screen is resumed.
 */
package Grp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import met.videostatus.zalia.R;

/**
 * The main screen: two tabs, the groups list and the categories list.
 */
public class MainTab extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment is stored yet for the
                // position. Every position other than 0 gets the categories tab, so raising the
                // count would repeat that tab.
                return position == 0 ? new GroupsFragment() : new CategoriesFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Groups" : "Categories";
            }
        });
    }
}
