/*
 * Inflates the settings page, wires the clear-cache, about and feedback rows, and shows the app
 * version. The clear handler only resets the cache label to "0 M" and shows a toast. About and
 * feedback go through jumpActivity. The version comes from PackageManager, and the label stays
 * empty if the lookup throws.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.app.R;
import com.base.app.baseActivity.AboutActivity;
import com.base.app.baseActivity.FeedbackActivity;

public class SettingFragment extends Fragment {

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);

        // Declared final so the click listener below can read it.
        final TextView cache = view.findViewById(R.id.setting_cache);
        LinearLayout btnClear = view.findViewById(R.id.setting_btn_clear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing besides the label and the toast is changed by this handler.
                cache.setText("0 M");
                Toast.makeText(getContext(), "清除缓存成功", Toast.LENGTH_SHORT).show();
            }
        });

        LinearLayout btnAbout = view.findViewById(R.id.setting_btn_about);
        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(AboutActivity.class);
            }
        });

        LinearLayout btnFeedback = view.findViewById(R.id.setting_btn_feedback);
        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(FeedbackActivity.class);
            }
        });

        // Starts empty, so the version label is blank if the package lookup fails. Appending a
        // null versionName would produce the text "null".
        String version = "";
        // Assumes the fragment is attached during onCreateView; getActivity() is dereferenced
        // without a null check.
        PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            version += info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView textVersion = view.findViewById(R.id.setting_version);
        textVersion.setText(version);
        return view;
    }

    /**
     * Opens the given activity class from the host activity with no extras.
     */
    private void jumpActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

}
