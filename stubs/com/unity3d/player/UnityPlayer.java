// Stand-in for the Unity engine's player (the host program, not served): a message to the game
// becomes one log line under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	/**
	 * Unlike Unity, which calls the named method on the named game object in the running scene,
	 * nothing reaches a game here.
	 */
	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + "(" + message + ")");
	}
}
