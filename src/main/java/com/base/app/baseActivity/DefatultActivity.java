/*
 * Entry screen that shows its layout, immediately launches WelcomeActivity and finishes itself, so
 * back navigation from the welcome screen does not return here.
 */
package com.base.app.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.base.app.R;

import netfilm.com.addownload.sq.WelcomeActivity;

public class DefatultActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_default);
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }
}
