/*
 * Main screen variant that hosts the fragments of MBaseMainActivity behind a navigation drawer and
 * a bottom tab row. onCreateActivity inflates the layout and installs the toolbar before the base
 * creates fragments and sets the title. Every tab switch also closes the drawer, and back presses
 * close an open drawer before doing anything else.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.base.app.R;
import com.base.tools.ThemeManager;

public class DrawerMainActivity extends MBaseMainActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onCreateActivity() {
        // The layout and toolbar must exist before super.onCreateActivity, because the base
        // commits fragments into R.id.mainview and setTitle writes to the support action bar.
        setContentView(R.layout.activity_drawer_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        super.onCreateActivity();
    }

    /**
     * Each bottom tab passes its fixed position, 0 to 3, to switchFragment.
     */
    @Override
    protected void bindView() {

        findViewById(R.id.navigation_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(0);
            }
        });

        findViewById(R.id.navigation_destination).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(1);
            }
        });

        findViewById(R.id.navigation_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(2);
            }
        });

        findViewById(R.id.navigation_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(3);
            }
        });
    }



    protected void switchFragment(int nIndex) {
        // The drawer is closed after the base call, even when the base returns early because the
        // index is unchanged.
        super.switchFragment(nIndex);

        ((DrawerLayout)findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no option items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The chosen drawer item is not inspected; any selection only closes the drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void setNavigateType(int type) {
        switchFragment(type);
        supportInvalidateOptionsMenu();
    }


    /**
     * Uses the no-action-bar style because this layout supplies its own Toolbar to
     * setSupportActionBar, which AppCompat refuses while the window already has an action bar.
     */
    public void setMyTheme() {
        setTheme(ThemeManager.getInstance().getNoActionBarStyleTheme());
    }
}
