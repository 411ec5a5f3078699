/*
 * Base for main screens that keeps a fixed array of fragments in one container, R.id.mainview, and
 * tracks the visible one by index. onCreateActivity builds the fragments, shows the first and sets
 * the title. switchFragment hides the current fragment, adds the target on its first visit or
 * shows it again later, and refreshes the title.
 */
package com.base.app.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.base.app.R;
import com.base.app.fragment.DataFragment;
import com.base.app.fragment.HomeFragment;
import com.base.app.fragment.SettingFragment;

public abstract class MBaseMainActivity extends MBaseActivity
{
    /**
     * Empty until initFragment runs, then home, data and setting at positions 0, 1 and 2, and the
     * personal page (a SettingFragment) at 3.
     */
    protected Fragment[] mFragments = new Fragment[0];
    protected int mFragmentIndex = 0;


    @Override
    protected void onCreateActivity() {
        initFragment();
        setTitle();
    }

    protected void initFragment() {

        HomeFragment homeFragment         = new HomeFragment();
        DataFragment dataFragment         = new DataFragment();
        SettingFragment settingFragment   = new SettingFragment();


        mFragments = new Fragment[]{
                homeFragment,
                dataFragment,
                settingFragment,
                new SettingFragment()
        };


        mFragmentIndex = 0;
        getSupportFragmentManager().beginTransaction().replace(R.id.mainview,homeFragment)
                .show(homeFragment)
                .commit();
    }


    public void setNavigateType(int type) {
        switchFragment(type);
        supportInvalidateOptionsMenu();
    }

    // 切换Fragment
    protected void switchFragment(int nFragmentIndex) {
        // Selecting the fragment that is already visible does nothing, leaving its transaction and
        // title alone.
        if (nFragmentIndex == mFragmentIndex) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        mFragmentIndex = nFragmentIndex;

        // Fragments are added lazily and afterwards only hidden and shown, so each keeps its state
        // across switches; going from 0 to 1 hides HomeFragment and, the first time, adds
        // DataFragment.
        if (mFragments[mFragmentIndex].isAdded() == false) {
            transaction.add(R.id.mainview, mFragments[mFragmentIndex]);
            transaction.commit();
        } else {
            transaction.show(mFragments[mFragmentIndex]);
            transaction.commit();
        }

        setTitle();
    }

    /**
     * Maps the index to a title string, with home as the default for 0 and any unmatched value. It
     * dereferences the support action bar, so subclasses must have one set up first or override
     * this.
     */
    protected void setTitle() {
        ActionBar actionBar = getSupportActionBar();
        String strTitle = getString(R.string.navigation_home);
        if (mFragmentIndex == 1) {
            strTitle = getString(R.string.navigation_sort);
        } else if (mFragmentIndex == 2) {
            strTitle = getString(R.string.navigation_collect);
        } else if (mFragmentIndex == 3) {
            strTitle = getString(R.string.navigation_personal);
        }

        actionBar.setTitle(strTitle);
    }

}
