/*
 * Static helpers that read the installed app's long version code and apply a system fade
 * transition to an activity.
 */
package com.unity3d.player.privacyview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用工具类
 */
public class AppUtil {
    //当前版本号
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is rethrown unchecked, so callers never handle
            // NameNotFoundException.
            throw new RuntimeException(e);
        }
    }

    //跳转动画
    public static void setAnimation(Activity activity) {
        // Applies to the transition just started or finished.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
