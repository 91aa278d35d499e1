/*
 * Shows the saved watch-list entries as four tabs (Movie, TV Show, TV Season, Person) in a
 * ViewPager, linked to a TabLayout. The toolbar's back button is handled by
 * WatchListBackClickListener.
 */
package com.ralvoto.privetia.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.privetia.listeners.WatchListBackClickListener;
import app.ui.movies.WatchListFragment;
import app.ui.movies.WatchListTvSeasonFragment;
import app.ui.movies.WatchListPersonFragment;
import app.ui.movies.WatchListTvShowFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralvoto.privetia.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WatchListActivity extends AppCompatActivity {


    public ImageButton backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_watch_list);

        backButton = findViewById(R.id.toolbar_back_btn);
        backButton.setOnClickListener(new WatchListBackClickListener(this));
        viewPager = findViewById(R.id.view_pager_more_activity);
        // Fragments and titles are added in matching pairs, so each tab label lines up with its
        // page.
        WatchListTabAdapter watchListTabAdapter = new WatchListTabAdapter(getSupportFragmentManager());

        watchListTabAdapter.fragments.add(new WatchListFragment());
        watchListTabAdapter.titles.add("Movie");
        watchListTabAdapter.fragments.add(new WatchListTvShowFragment());
        watchListTabAdapter.titles.add("TV Show");
        watchListTabAdapter.fragments.add(new WatchListTvSeasonFragment());
        watchListTabAdapter.titles.add("TV Season");
        watchListTabAdapter.fragments.add(new WatchListPersonFragment());
        watchListTabAdapter.titles.add("Person");

        // The adapter must be filled before it is set, because the pager asks for its count at
        // that point.
        viewPager.setAdapter(watchListTabAdapter);


        tabLayout = findViewById(R.id.tab_layout_more_activity);
        // Linked after setAdapter, so the four tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public void onBackPressed() {
        // Delegates to the default back handling, which finishes the activity.
        super.onBackPressed();
    }

    /**
     * getItem, getCount and getPageTitle index fragments and titles in parallel, so the two lists
     * must stay the same length.
     */
    public class WatchListTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public WatchListTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles.get(pos);
        }
    }
}
