/*
 * Collects a feedback subject and message, validates both, and passes them to an email app
 * addressed to a fixed recipient. Opening and leaving the screen each show an interstitial ad if
 * one is ready.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.R;

public class FeedBackActivity extends AppCompatActivity {
    public Activity activity;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InterstitialAds.showInterstitialIfReady(this);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.wall_activity_feedback);
        InterstitialAds.showInterstitialIfReady(this);

        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.viewSubmitText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String subject = ((EditText) findViewById(R.id.viewSubjectText)).getText().toString().trim();
                String message = ((EditText) findViewById(R.id.viewMessageEditText)).getText().toString().trim();

                // The checks run in order on the trimmed text and stop at the first failure: the
                // subject must not be empty and must have at least 10 characters, and then the
                // same rules apply to the message. A subject of "App crash" has 9 characters and
                // gets "Enter Subject Properly".
                if (subject.isEmpty()) {
                    Toast.makeText(activity, "Enter Subject",Toast.LENGTH_SHORT).show();
                } else if (subject.length()<10) {
                    Toast.makeText(activity, "Enter Subject Properly",Toast.LENGTH_SHORT).show();
                } else if (message.isEmpty()) {
                    Toast.makeText(activity, "Enter Message", Toast.LENGTH_SHORT).show();
                } else if (message.length()<10) {
                    Toast.makeText(activity, "Enter Message Properly", Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The
                    // recipient goes into EXTRA_EMAIL as an array because that extra takes a list
                    // of addresses.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, message);

                    // If no app can handle the intent, nothing happens and no message is shown.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
