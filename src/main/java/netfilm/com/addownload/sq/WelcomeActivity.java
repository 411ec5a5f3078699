package netfilm.com.addownload.sq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.app.baseActivity.LoginActivity;

/**
 * Stand-in for the welcome (ad) screen that DefatultActivity opens: no ad service is run here, it
 * goes straight on to LoginActivity and finishes.
 */
public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
