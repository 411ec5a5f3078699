/*
 * Hosts a three-page swipeable screen. bindView finds a TabLayout and a ViewPager, fills a
 * Main3TabAdapter with three tab titles from string resources, and links the tab strip to the
 * pager so tab taps and swipes stay in step. The layout is set in onCreateActivity, and bindView's
 * lookups depend on it having run first.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.base.app.R;

import java.util.ArrayList;
import java.util.List;

public class Main3Activity extends MBaseMainActivity
{
    TabLayout m_tab;
   
    ViewPager m_viewPager;
    Main3TabAdapter m_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);   
    }

    @Override
    protected void onCreateActivity()
    {
        super.onCreateActivity();
        setContentView(R.layout.activity_main3);
    }

    @Override
    protected void bindView()
    {
        m_tab = findViewById(R.id.dicover_table_layout);
        m_adapter = new Main3TabAdapter(getSupportFragmentManager());

        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.navigation_home));
        list.add(getResources().getString(R.string.navigation_sort));
        list.add(getResources().getString(R.string.navigation_collect));
        // The number of titles sets the adapter's page count, so these three entries give three
        // pages, matching the three cases getItem can build.
        m_adapter.setTabName(list);

        m_viewPager = findViewById(R.id.discover_main);
        m_viewPager.setAdapter(m_adapter);

        // Runs after setAdapter so the tabs are built from the adapter's page titles.
        m_tab.setupWithViewPager(m_viewPager);
    }

    @Override
    protected void initFragment()
    {

    }

    @Override
    protected void setTitle()
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
    }
}
