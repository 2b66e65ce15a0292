/*
 * Application whose onCreate starts one background thread running DoSomething, so Unity gets the
 * delayed message once per process start.
 */
package com.galverix.fkcz;

import android.app.Application;

import com.galverix.Util.DoSomething;

public class MainApplication extends Application
{
	
	
	//APK一启动就执行该方法,注意在Mainifest文件的application注册该application类
	@Override
	public void onCreate()
	{
		super.onCreate();		
		
		//启动一根子线程做一件事情
		DoSomething mDoSomething = new DoSomething();
		
		//传递要做事情进去
		Thread t1 = new Thread(mDoSomething);
		
		//启动线程(启动后自己消亡)
		t1.start();
		
	}
}
