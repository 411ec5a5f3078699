/*
 * Supplies pages to a ViewPager. The page count and the tab titles come from the list given to
 * setTabName, while getItem builds a new fragment for positions 0 to 2 through a fixed switch. The
 * title list and the switch must agree in size, because any position past 2 gets null from
 * getItem.
 */
package com.base.app.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.app.fragment.DataFragment;
import com.base.app.fragment.HomeFragment;
import com.base.app.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.List;

public class Main3TabAdapter extends FragmentPagerAdapter
{

    /**
     * Replaces the current titles with the entries of the given list. The null branch only matters
     * if the field was set to null, since it starts as an empty list.
     */
    public void setTabName(List<String> listTabLayoutData)
    {

        if (m_listTabLayoutData == null)
        {
            m_listTabLayoutData = new ArrayList<>();
        } else if (m_listTabLayoutData.size() > 0)
            m_listTabLayoutData.clear();

        m_listTabLayoutData.addAll(listTabLayoutData);

    }

    public Main3TabAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        switch (position)
        {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new DataFragment();
                break;
            case 2:
                fragment = new SettingFragment();
                break;
        }
        return fragment;
    }


    @Override
    public int getCount()
    {
        // No null check is made here, since the field starts non-null and setTabName never sets it
        // to null.
        return m_listTabLayoutData.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        if (m_listTabLayoutData != null && position < m_listTabLayoutData.size() && m_listTabLayoutData.size() > 0)
        {
            return m_listTabLayoutData.get(position);
        }
        return null;
    }

    List<String> m_listTabLayoutData = new ArrayList<>();
}
