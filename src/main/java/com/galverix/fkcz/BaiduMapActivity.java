/*
 * Map screen that tracks the device location and reports it to Unity. InitMap sets up the map
 * view. initMyLocation then starts a LocationClient that polls every second and draws a marker and
 * label for each player in PlayerInfo. InitMarkerClick makes a tap on a marker toggle a name
 * bubble. Each fix reaches MyLocationListener, which updates the shared coordinate fields and
 * currentlocation and sends "city~lat~lng" to GameManager's AndroidSDKMapMessage. The back-key
 * handlers re-send the last fix. The lifecycle overrides use mMapView, mBaiduMap and
 * mLocationClient, so InitMap must have run in onCreate first.
 */
package com.galverix.fkcz;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.unity3d.player.UnityPlayer;

public class BaiduMapActivity  extends Activity
{
	
	/**
	 * Set to null in onDestroy; the listener checks this to drop fixes that arrive after the view
	 * is gone.
	 */
	private MapView mMapView = null;  
	
	BMapManager manager = null;
    /**
     * Created in initMyLocation; onStart and onStop start and stop it around visibility.
     */
    private LocationClient mLocationClient;  
    public MyLocationListener mMyLocationListener;  
    
    private BaiduMap mBaiduMap;  
    /**
     * Set to NORMAL in InitMap and used to build the MyLocationConfiguration on every fix.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;  
    
    /**
     * Latest coordinates from the listener. They are 0.0 before the first fix, and they become 0.0
     * again after a fix whose type is not GPS, network or offline.
     */
    private double mCurrentLantitude;   
    private double mCurrentLongitude;  
    
    //是否为第一次定位  
    private volatile boolean isFristLocation = true;
    
    /**
     * Null until the first callback with a non-null location; the back-key handlers only send when
     * it is set.
     */
    public BDLocation currentlocation;

    /**
     * Player name of the open info bubble, or "" when none is open.
     */
    String oldName = "";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Activity setup happens entirely in InitMap, so every later lifecycle method depends on
		// it.
		Log.e("unity", "55555555555555555555");
		InitMap();
		
	}
	/**
	 * 初始化地图
	 */
	public void InitMap()
	{
		//隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext  
        //注意该方法要再setContentView方法之前实现  
        SDKInitializer.initialize(getApplicationContext());  
        // requestWindowFeature above must come before setContentView, or Android rejects the
        // feature request once content exists.
        setContentView(R.layout.map);
        // Reset so that the first fix after this call recenters the map.
        isFristLocation = true;  
          
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;    
          
        //获取地图控件引用  
        mMapView = (MapView) findViewById(R.id.bmapView);  
          
        mBaiduMap = mMapView.getMap(); 
        
        //改变地图显示大小
	    
	    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);

	    // Starts at zoom level 15 before any fix; later animations only pan and keep this zoom.
	    mBaiduMap.setMapStatus(msu);
        
	    Log.e("unity", "initMap");
	         
        //初始化定位信息  
        initMyLocation(); 
        
        // Needs mBaiduMap, which is assigned above.
        InitMarkerClick();
	}
	/**
	 * 获得当前纬度
	 * @return
	 */
	public double GetCurrentLant()
	{
		// Returns 0.0 until a fix has been stored; see mCurrentLantitude.
		return mCurrentLantitude;
	}  
	
	/***
	 * 获得当前经度
	 * @return
	 */
	public double GetCurrentLong()
	{
		return mCurrentLongitude;
	}  
	   
	/**
	 * Must run after mBaiduMap is assigned, because ShowOtherPlayers adds overlays to it.
	 */
	private void initMyLocation()
	{  
		
		Log.e("unity", "定位初始化  ");
		
		//定位初始化  
        mLocationClient = new LocationClient(this); 
        
        //MyLocationListener对象  
        mMyLocationListener = new MyLocationListener(); 
          
        mLocationClient.registerLocationListener(mMyLocationListener);    //注册监听函数  
          
        LocationClientOption option = new LocationClientOption();  
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式  
        option.setOpenGps(true); // 打开gps  
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息  
        // Results come in bd09ll latitude/longitude, and the listener copies them straight into
        // the map's LatLng values.
        option.setCoorType("bd09ll");   //设置坐标系统  
      	// With a 1000 ms span, the listener runs roughly once a second while the client is
      	// started.
      	option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
  
        mLocationClient.setLocOption(option);
          
        mLocationClient.start();

        Log.e("unity", "定位初始化  end");
        
        //显示其他人物
        ShowOtherPlayers();
        
       
	}  
	
	//自己点击自己定位
	public void OnSetLocalPosition()
	{
		// Pans to the last stored fix; before any fix this goes to 0.0, 0.0.
		LatLng ll = new LatLng(mCurrentLantitude,mCurrentLongitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		mBaiduMap.animateMapStatus(u);
	}
	/**
	 * 定位SDK监听函数  
	 *  
	 */  
	public class MyLocationListener implements BDLocationListener  
	{  
	    /**
	     * Each fix is stored in the fields shown to Unity and drawn as the my-location point. The
	     * map is recentered only on the first usable fix.
	     */
	    @Override  
	    public void onReceiveLocation(BDLocation location)
	    {    
	    	
	        //mapView 销毁后不在处理新接收的位置  
	        if (location == null || mMapView == null)  
	            return;  
	        // Stays null for location types other than the three handled below. Then the
	        // my-location data is set to null, the stored coordinates become 0.0, 0.0, and the
	        // first-fix pan is skipped.
	        MyLocationData locData = null;
	        

	        double latValue = 0.0;
	        double longValue = 0.0;
	        
	        // Only this branch turns on the my-location layer; onStart also enables it.
	        if(location.getLocType() == BDLocation.TypeGpsLocation)
	        {
	        	Log.e("unity", "GPS定位结果");
	        	
		        //打开个人位置点
		        mBaiduMap.setMyLocationEnabled(true);
	        	
		        // The direction is fixed at 100 degrees rather than taken from the fix.
		        locData = new MyLocationData.Builder()  
		          .accuracy(location.getRadius())  
		                  // 此处设置开发者获取到的方向信息，顺时针0-360  
		          .direction(100)
		          .latitude(location.getLatitude())  
		          .longitude(location.getLongitude()).build();  
		        
		        latValue = location.getLatitude();
		        
		        longValue = location.getLongitude();
	        	
	        }else if(location.getLocType() == BDLocation.TypeNetWorkLocation)
	        {
	        	locData = new MyLocationData.Builder()  
		          .accuracy(location.getRadius())  
		                  // 此处设置开发者获取到的方向信息，顺时针0-360  
		          .direction(100)
		          .latitude(location.getLatitude())  
		          .longitude(location.getLongitude()).build();  
		        
		        latValue = location.getLatitude();
		        
		        longValue = location.getLongitude();
			        
	        }else if(location.getLocType() == BDLocation.TypeOffLineLocation)
	        {
	        	Log.e("unity", "离线定位结果");
	        	
		        locData = new MyLocationData.Builder()  
		                .accuracy(location.getRadius())  
		                        // 此处设置开发者获取到的方向信息，顺时针0-360  
		                .direction(100)
		                .latitude(location.getLatitude())  
		                .longitude(location.getLongitude()).build();  
		        
		        latValue = location.getLatitude();
		        
		        longValue = location.getLongitude();
	        }
	        	       	        
	        //设置定位数据  
	        mBaiduMap.setMyLocationData(locData);  
	        
	        mCurrentLantitude = latValue;  
	        mCurrentLongitude = longValue;  
	          
	        //设置自定义图标  
	        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon);  
	          
	        // true enables the direction arrow, which shows the fixed 100 degrees.
	        MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker);  
	          
	        mBaiduMap.setMyLocationConfiguration(config);
	        
	        // Stored for every non-null callback, whatever its type, so the back keys can send it
	        // later.
	        currentlocation = location;
	        
	        // Uses the raw location, not latValue. For example, city "Xian", 34.26, 108.94 sends
	        // "Xian~34.26~108.94". A null city is concatenated as "null".
	        UnityPlayer.UnitySendMessage("GameManager", "AndroidSDKMapMessage", location.getCity()+"~"+location.getLatitude()+"~"+location.getLongitude());
	        	          
	        //第一次才有动画  
	        if (isFristLocation && locData != null) {  
	        	
	            // Cleared before animating, so only the first GPS, network or offline fix after
	            // InitMap recenters the map.
	            isFristLocation = false;
	            // latValue and longValue are non-zero here only because locData being non-null
	            // means one of the three branches ran.
	            LatLng ll = new LatLng(latValue,longValue);
	            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);

            	
            	mBaiduMap.animateMapStatus(u);
	        }  
	    }  
	}  
	
	
	//设置mark点击后显示的信息
	private void InitMarkerClick()
	{
		// A second tap on the same player's marker closes the bubble, and a tap on another
		// player's marker replaces it.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker) {
				
				// Each marker from ShowOtherPlayers carries its info object in this Bundle under
				// "info".
				PlayerInfo.info mInfo = (PlayerInfo.info)marker.getExtraInfo().get("info");
				
				Log.e("unity",  mInfo.playerName+">>>>>>>>>>>>>>>>>>>>>>>>>>>");
				
				// The comparison uses ==, so it matches the same String object. All five
				// PlayerInfo entries share the literal "afgghh", so any second tap after a bubble
				// opens closes it.
				if(oldName == mInfo.playerName)
				{
					Log.e("unity", "名字相同  我 要关闭这和界面 >>>>>>>>>>>>>>>>>>>>>>>>>>");
					
					mBaiduMap.hideInfoWindow();
					
					// Clearing the name lets the next tap open a bubble again.
					oldName = "";	
						
					Log.e("unity", "关闭执行了 >>>>>>>>>>>>>>>>>>>>>>>>>>");
					
				}else
				{
					oldName = mInfo.playerName;
					
					//泡泡的视图
					TextView location = new TextView(getApplicationContext());
					
					location.setBackgroundResource(R.drawable.icon);
					
					location.setPadding(30, 20, 30, 50);
					
					location.setText(mInfo.playerName);
					
					
					LatLng ll = marker.getPosition();
					
					// The screen point is only logged.
					Point p = mBaiduMap.getProjection().toScreenLocation(ll);
					
					Log.e("unity", "--!"+p.x+" , "+p.y);
					
					// The bubble is drawn 300 pixels above the marker position.
					InfoWindow mInfoWindow = new InfoWindow(location, ll, -300);
					
					mBaiduMap.showInfoWindow(mInfoWindow);
					
				}

				// true consumes the tap.
				return true;
			}
		});
		
	}
	
	//显示其他人物
	public void ShowOtherPlayers()
	{	
		// mainFun rebuilds playersList on each call, so it must run before the loop reads the
		// list.
		PlayerInfo.Instance().mainFun();
		
		for(PlayerInfo.info mInfo : PlayerInfo.Instance().playersList)
		{	
			
			// locationX is used as latitude and locationY as longitude.
			LatLng latLng = new LatLng(mInfo.locationX, mInfo.locationY);
			
        	//构建Marker图标  
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon);  
			//构建MarkerOption，用于在地图上添加Marker  
			OverlayOptions option = new MarkerOptions()  
			    .position(latLng)  
			    .icon(bitmap);  
			
			//添加Marker并取得其对象
			Marker marker = (Marker) mBaiduMap.addOverlay(option);
			
			Bundle bundle = new Bundle();  
			
			// The info record is Serializable, which lets it be stored in the Bundle and read back
			// in the click listener.
			bundle.putSerializable("info", mInfo); 
			
			marker.setExtraInfo(bundle);
			
	        //构建文字
	        OverlayOptions textOption =  
	                 new TextOptions()  
	                 .fontSize(24)  
	                 .fontColor(0xFFFF00FF)  
	                 .text(mInfo.playerName)  
	                 .position(latLng);  
	         // 在地图上添加
	        mBaiduMap.addOverlay(textOption); 
			        
		}
	}

    /**
     * Re-enables the layer and restarts the client that onStop stopped. isStarted avoids a second
     * start after initMyLocation.
     */
    @Override   
    protected void onStart()   
    {   
        mBaiduMap.setMyLocationEnabled(true);   
        if (!mLocationClient.isStarted()) 
        	mLocationClient.start();   
        super.onStart();   
    }   
  
    @Override   
    protected void onStop()   
    {   
        // Location updates stop while the activity is not visible.
        mBaiduMap.setMyLocationEnabled(false);   
        mLocationClient.stop();   
        super.onStop();   
    }   
    
    
	@Override
	protected void onDestroy()  
	{  
	    super.onDestroy();  
	    //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理  
	    mMapView.onDestroy();  
	    
	    // Clearing the field makes any later callback return early.
	    mMapView = null;
	}  
	@Override
	protected void onResume()   
	{  
	    super.onResume();
	    //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
	    mMapView.onResume();  
	}  
	@Override
	protected void onPause()  
	{  
		
	    super.onPause();
	    
	    //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
	    mMapView.onPause();  
	}
	
	
	/**
	 * A repeat count of 0 limits this to the first down event of a press, so holding the key does
	 * not resend.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //尚未定位成功时没有位置可发送
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0) && currentlocation != null) {
        
            UnityPlayer.UnitySendMessage("GameManager", "AndroidSDKMapMessage", currentlocation.getCity()+"~"+currentlocation.getLatitude()+"~"+currentlocation.getLongitude());
        
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onBackPressed() {
 
    	// Nothing is sent before the first fix.
    	if (currentlocation != null) {
    		UnityPlayer.UnitySendMessage("GameManager", "AndroidSDKMapMessage", currentlocation.getCity()+"~"+currentlocation.getLatitude()+"~"+currentlocation.getLongitude());
    		Log.d("Unity", "onBackPressed()"+currentlocation.getCity()+"~"+currentlocation.getLatitude()+"~"+currentlocation.getLongitude());
    	}
        // The default back handling finishes this activity.
        super.onBackPressed();
    }
	
}
