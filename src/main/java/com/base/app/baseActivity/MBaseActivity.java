/*
 * Base activity that fixes the setup order for subclasses: after the platform onCreate it applies
 * the ThemeManager theme, then calls onCreateActivity to set the layout, bindView to look up
 * views, initData and finally firstRequest. Bound views can be used in initData, but fields set in
 * initData are not yet available in onCreateActivity or bindView.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.base.tools.ThemeManager;

public abstract class MBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMyTheme();
        onCreateActivity();
        bindView();
        initData();
        firstRequest();
    }



    protected void initData() {

    }


    protected void firstRequest() {}


    protected abstract void onCreateActivity();


    protected abstract void bindView();


    protected void refreshView() {}

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow finishes any subclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void setMyTheme() {
        setTheme(ThemeManager.getInstance().getStyleTheme());
    }
}
