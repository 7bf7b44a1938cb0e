/*
 * Makes the user accept the privacy policy before the app starts. It compares a saved consent flag
 * and version code from shared preferences with the installed version code. If consent was given
 * for this exact version, it forwards straight to LoadSoActivity. Otherwise it shows
 * PrivacyDialog, whose buttons record the current version with consent true or false. An app
 * update therefore shows the dialog again even after earlier consent.
 */
package com.unity3d.player.privacyview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.player.LoadSoActivity;
import com.unity3d.player.R;

/**
 * 欢迎页
 *
 */
public class PrivacyActivity extends Activity {
    //当前版本号
    private long currentVersionCode;
    //已保存的版本号
    private long versionCode;
    /**
     * Holds the activity itself, so the anonymous click listeners below can pass it to
     * AppUtil.setAnimation, where this would mean the listener.
     */
    private final PrivacyActivity activity = this;
    //是否同意隐私政策
    private boolean isCheckPrivacy = false;
    /**
     * SharedPreferences中保存隐私政策是否同意的字段
     */
    private String SP_PRIVACY = "sp_privacy";
    /**
     * SharedPreferences中保存软件版本的字段
     */
    private String SP_VERSION_CODE = "sp_version_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to run before any content is added to the window, so it comes ahead
        // of the dialog being built in check().
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        //窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTheme(R.style.AppTheme_NoStatusBar);

        //检查并提示
        check();
    }

    private void check() {
        //获取当前版本号
        currentVersionCode = AppUtil.getAppVersionCode(this);
        // Falls back to 0L when nothing is saved, so on first launch versionCode is 0 and differs
        // from any real version, which leads to the dialog.
        versionCode = (long) SPUtil.get(PrivacyActivity.this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        // Both must hold: consent saved as true and saved for the version now installed; saved
        // version 3 with current version 4 shows the dialog again.
        if (isCheckPrivacy && versionCode == currentVersionCode) {
            Toast.makeText(this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, LoadSoActivity.class);
            startActivity(intent);
            AppUtil.setAnimation(activity);
            finish();
        } else {
            showPrivacy();
        }
    }


    //加载隐私对话框
    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(PrivacyActivity.this);
        //获取dialog中各自布局上的按钮组件（有xml文件中指定的id名称，即可在这里获取到）
        final TextView exitBtn = dialog.findViewById(R.id.btn_exit);
        final TextView enterBtn = dialog.findViewById(R.id.btn_enter);
        final TextView protocolTextView = dialog.findViewById(R.id.tv_privacy);
        // Width is set after show(), once the dialog's window attributes are in use.
        dialog.show();//显示
        setWidth(dialog);

        //协议跳转（隐私政策）
        protocolTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrivacyActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
                AppUtil.setAnimation(activity);
            }
        });

        //给exitBtn按钮设置其他点击事件等（点击退出按钮监听）
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); //关闭dialog
                // Declining still saves the current version, but with consent false, so the check
                // in check() fails and the dialog appears on the next launch.
                SPUtil.put(PrivacyActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(PrivacyActivity.this, SP_PRIVACY, false);
                finish();
            }
        });

        //给enterBtn按钮设置其他点击事件等，点击同意按钮后进入程序内
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); //关闭dialog
                // Saving the version together with consent lets later launches skip the dialog
                // until the version code changes.
                SPUtil.put(PrivacyActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(PrivacyActivity.this, SP_PRIVACY, true);
                Toast.makeText(PrivacyActivity.this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PrivacyActivity.this, LoadSoActivity.class);
                startActivity(intent);
                AppUtil.setAnimation(activity);
                finish();

            }
        });

    }

    public void setWidth(PrivacyDialog dialog){
        //获得屏幕宽高
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        //设置dialog属性
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //宽度占屏幕宽度80%
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
    }
}
