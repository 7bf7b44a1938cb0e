/*
 * Activity that shows the privacy_policy string resource in a single TextView.
 */
package com.unity3d.player.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.unity3d.player.R;

/**
 * 隐私政策页
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code with no layout file, and it fills the whole window.
        TextView textView = new TextView(this);
        textView.setText(R.string.privacy_policy);
        setContentView(textView);
    }
}
