/*
 * Helpers that store and read Boolean or Long values in the private "share_data" preferences file,
 * picking the typed accessor from the runtime type of the value.
 */
package com.unity3d.player.privacyview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    //按类型保存Boolean或Long
    public static void put(Context context, String key, Object object) {
        if (object instanceof Boolean) {
            sp(context).edit().putBoolean(key, (Boolean) object).apply();
        } else {
            // Any non-Boolean value is cast to Long, so other types throw ClassCastException.
            sp(context).edit().putLong(key, (Long) object).apply();
        }
    }

    //按默认值的类型读取
    public static Object get(Context context, String key, Object defaultObject) {
        // The default value decides the stored type, so it must match the type used when saving.
        if (defaultObject instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultObject);
        }
        // A null default fails when it is unboxed.
        return sp(context).getLong(key, (Long) defaultObject);
    }
}
