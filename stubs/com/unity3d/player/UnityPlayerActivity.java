// Stand-in for the Unity engine's activity (the host program, not served): a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's activity, it creates no player view, so it shows nothing of its own.
 */
public class UnityPlayerActivity extends Activity {
}
