/*
 * Main screen driven by a bottom navigation bar. Each of the three menu items maps to a page index
 * passed to the base class's switchFragment, and the options menu is then invalidated so it is
 * rebuilt for the new page. onCreateActivity sets the layout, runs the base setup, wires the
 * listener and forces labels on. The options menu callbacks return true without adding or handling
 * any item.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;

import com.base.app.R;

public class MainActivity extends MBaseMainActivity
{


    /**
     * Indexes 0, 1 and 2 follow home, sort and collect. Returning true marks the tapped item as
     * selected, and an unknown id returns false and leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener()
    {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item)
        {
            switch (item.getItemId())
            {
                case R.id.navigation_home:
                    switchFragment(0);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_sort:
                    switchFragment(1);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_collect:
                    switchFragment(2);
                    supportInvalidateOptionsMenu();
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActivity()
    {

        // The layout must be set before super.onCreateActivity and before findViewById, or the
        // navigation view lookup fails.
        setContentView(R.layout.activity_main);

        super.onCreateActivity();

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // LABELED shows text under every item, not only the selected one, which the default mode
        // can hide when there are more than three items.
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void bindView()
    {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true with nothing inflated, so the menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        return true;
    }


}
