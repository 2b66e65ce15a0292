/*
 * Runnable that waits one second, then sends a fixed string to Unity's GameManager TakingDataInit
 * handler.
 */
package com.galverix.Util;

import com.unity3d.player.UnityPlayer;

public class DoSomething implements Runnable{

	@Override
	public void run() {
		try
		{
			Thread.sleep(1000);//睡眠1秒
			UnityPlayer.UnitySendMessage("GameManager", "TakingDataInit", "123456");//发送消息	
			
		} catch (InterruptedException e) {
				
			e.printStackTrace();			
			
		}		
		
	}

}
