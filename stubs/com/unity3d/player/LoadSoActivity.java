package com.unity3d.player;

import android.app.Activity;

/**
 * 占位：代表 Unity 播放器（加载游戏的 so 库并运行游戏），此处不重建引擎
 */
public class LoadSoActivity extends Activity {
}
