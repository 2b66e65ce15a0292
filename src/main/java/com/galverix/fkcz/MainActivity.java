/*
 * Unity-side activity whose public methods Unity calls to open native screens. TakePhoto, the two
 * payment methods and the two map methods put their arguments into Intent extras and start another
 * activity. Before launching, the payment methods scan the installed packages. If the needed app
 * is absent, they send IsInstallShowTips with a type code to the caller's Unity object instead.
 * GetIdentification joins the Android ID and the build serial and sends them with the callback
 * names to GameManager. The launch methods use mContext, so onCreate must have run first.
 */
package com.galverix.fkcz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class MainActivity extends UnityPlayerActivity
{	
	
	/**
	 * Null until onCreate, so the launch methods fail if called before it.
	 */
	Context mContext = null;
		
	/**
	 * Code sent with IsInstallShowTips by GetWeChatActivity; GetPayAlipayActivity sends
	 * alipaytpayType, "2".
	 */
	public String weChatpayType = "1";
		
	public String alipaytpayType = "2";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
	}
	
	/**
	 * 拍照功能启动
	 * @param Opentype 打开方式
	 * @param DemandType 要求拍照的类型
	 * @param IconName mark 点自定义图标
	 * @param TetureXSize 拼接后的最终是大小尺寸X
	 * @param TetureYSize 拼接后的最终是大小尺寸Y
	 * @param TetureXScale X方向mark点的位移
	 * @param TetureYScale Y方向mark点的位移
	 * @param path 组件路径
	 */
	public void TakePhoto(String Opentype , String DemandType, String IconName,int TetureXSize,int TetureYSize,int TetureXScale,int TetureYScale,String path)
	{  
		// Extra keys are these exact strings; note that the path is stored under "Path" with a
		// capital P.
		Intent intent = new Intent(mContext, WebViewActivity.class);
		intent.putExtra("Opentype", Opentype);
		intent.putExtra("DemandType", DemandType);
		intent.putExtra("IconName", IconName);	
		intent.putExtra("TetureXSize", TetureXSize);
		intent.putExtra("TetureYSize", TetureYSize);
		intent.putExtra("TetureXScale", TetureXScale);
		intent.putExtra("TetureYScale", TetureYScale);
		intent.putExtra("Path", path);
		
		startActivity(intent);
		
	}
	
	public void GetWeChatActivity(String Total ,String BodyStr,String Url,String Prepayid,String Noncestr,String Timestamp,String Sign,String CallBackBackObjectName,String CallBackFuncName)
	{
		
		// The installed-package check runs on every call, before any extras are built.
		if(!isWeixinAvilible(this))
		{
			UnityPlayer.UnitySendMessage(CallBackBackObjectName, "IsInstallShowTips", weChatpayType);
			
		}else
		{
			Intent intent = new Intent(mContext, WeChatActivity.class);
			intent.putExtra("Total", Total);
			intent.putExtra("BodyStr", BodyStr);
			intent.putExtra("Url", Url);	
			intent.putExtra("Prepayid", Prepayid);
			intent.putExtra("Noncestr", Noncestr);
			// All payment fields are passed through as the strings received, unchanged and
			// unchecked.
			intent.putExtra("Sign", Sign);
			intent.putExtra("Timestamp", Timestamp);
			intent.putExtra("CallBackBackObjectName", CallBackBackObjectName);
			intent.putExtra("CallBackFuncName", CallBackFuncName);
			startActivity(intent);
		}			
	}
	
	public void GetPayAlipayActivity(String Name ,String Price,String Productid,String OrderInfo,String CallBackBackObjectName,String CallBackFuncName)
	{
		if(!isAlipayAvilible(this))
		{
			UnityPlayer.UnitySendMessage(CallBackBackObjectName, "IsInstallShowTips", alipaytpayType);
		}else
		{	
			Intent intent = new Intent(mContext, PayAlipayActivity.class);
			intent.putExtra("Name", Name);
			intent.putExtra("Price", Price);
			intent.putExtra("Productid", Productid);	
			intent.putExtra("OrderInfo", OrderInfo);
			intent.putExtra("CallBackBackObjectName", CallBackBackObjectName);
			intent.putExtra("CallBackFuncName", CallBackFuncName);
			startActivity(intent);	
			
		}				  
	}
	
	/**
	 * 打开地图
	 */
	public void TakePosition()
	{
		Intent intent = new Intent(mContext, BaiduMapActivity.class);	
		intent.putExtra("type", "GetMap");
	    startActivity(intent); 
	}
	
	/**
	 * 点击button打开地图(获得用户地址)
	 */
	public void TakePositionGetCity(long Latitude ,long Longitude)
	{
		// Both map methods start the same activity and differ only in the "type" extra.
		Intent intent = new Intent(mContext, BaiduMapActivity.class);	
		intent.putExtra("type", "GetCity");
	    startActivity(intent); 
	}
	
	public void GetIdentification(String callBackScript,String CallBackFun)
	{
		
		 // The Android ID and the serial are joined without a separator. For example, "a1b2" and
		 // "SN9" with callbacks "Pay" and "OnId" send "a1b2SN9,Pay,OnId".
		 String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
	     String SerialNumber = Build.SERIAL;
	     
	     Log.e("unity", androidId+SerialNumber+"  (begin)");
	     
	     UnityPlayer.UnitySendMessage("GameManager", "AndroidGetIdentificationMessage", androidId+SerialNumber+","+ callBackScript +","+CallBackFun);
	     Log.e("unity", androidId+SerialNumber+" end");
	}
	
	/**
	 * 查询手机内是否安装微信
	 * @param context
	 * @return
	 */
    public boolean isWeixinAvilible(Context context) {
          // Linear scan of every installed package. It returns true at the first exact name match,
          // and false when the list is null or has no match. Each name is printed on the way.
          final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
          List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
          if (pinfo != null) {
              for (int i = 0; i < pinfo.size(); i++) {
                 String pn = pinfo.get(i).packageName;
                 System.out.println(pinfo.get(i).packageName);
                 if (pn.equals("com.tencent.mm")) {
                  return true;
                  }
               }
          }
        return false;
   }
    
    /**
	 * 查询手机内是否安装支付宝
	 * @param context
	 * @return
	 */
    public boolean isAlipayAvilible(Context context) {
          // Same scan as isWeixinAvilible, matching a different package name.
          final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
          List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
          if (pinfo != null) {
              for (int i = 0; i < pinfo.size(); i++) {
                 String pn = pinfo.get(i).packageName;
                 System.out.println(pinfo.get(i).packageName);
                 if (pn.equals("com.eg.android.AlipayGphone")) {
                  return true;
                  }
               }
          }
        return false;
   }
}
