/*
 * Sets up a toolbar whose back arrow calls onBackPressed, and fills the version text from the
 * installed package's versionName.
 */
package com.peltafen.borderlightwallpaper.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.peltafen.borderlightwallpaper.R;

/**
 * Shows the app's name and version, with a back arrow.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The navigation arrow takes the same path as the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // If the package lookup throws, the stack trace is printed and the version text keeps
        // whatever the layout gave it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.viewVersionText)).setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
