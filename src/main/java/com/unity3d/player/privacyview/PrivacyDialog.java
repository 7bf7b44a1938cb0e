/*
 * Dialog that shows the dialog_privacy layout as its content.
 */
package com.unity3d.player.privacyview;

import android.app.Dialog;
import android.content.Context;

import com.unity3d.player.R;

/**
 * 隐私政策对话框
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        // The content is fixed at construction.
        setContentView(R.layout.dialog_privacy);
    }
}
