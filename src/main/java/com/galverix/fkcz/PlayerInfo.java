/*
 * Lazily created singleton holding other players' records for the map screen. playersList stays
 * null until mainFun fills it with five fixed entries. Instance creates the object on its first
 * call and returns that same object afterwards.
 */
package com.galverix.fkcz;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 提供其他人物的信息
 *
 */
public class PlayerInfo
{
	/**
	 * Serializable so an instance can go into a marker's Bundle; static, so it holds no reference to
	 * a PlayerInfo.
	 */
	public static class info implements Serializable
	{
				
		private static final long serialVersionUID = 1L;
		
		public String address;
		public String playerName;
		public String playerIcon;
		public double locationX;
		public double locationY;
		
		
		/**
		 * x and y are stored as given; the map reads x as latitude and y as longitude.
		 */
		public info(String add,String name,String icon,double x,double y)
		{
			address = add;
			playerName = name;
			playerIcon = icon;
			locationX = x;
			locationY = y;
		}
		
	}
	
	public List<info> playersList ;
	
	//初始化假数据信息
	public void mainFun()  
    {    
       
       // A new list on each call, so calling mainFun again replaces the entries rather than adding
       // duplicates.
       playersList = new ArrayList<info>();
       
       playersList.add(new info("12345679","afgghh","ic_launcher",39.963175,116.400144));
       playersList.add(new info("12345679","afgghh","ic_launcher",39.962185,116.400244));
       playersList.add(new info("12345679","afgghh","ic_launcher",39.963375,116.400344));
       playersList.add(new info("12345679","afgghh","ic_launcher",39.963475,116.400444));
       playersList.add(new info("12345679","afgghh","ic_launcher",39.963575,116.400544));
    
        
        Log.e("unity", "mainfun1111111111111111111111");
    } 
	
	private static PlayerInfo m_PlayerInfo = null;
	
	public static PlayerInfo Instance()
	{
		
		// No lock guards this check, so two threads reaching it together could each create an
		// instance.
		if(m_PlayerInfo == null)
		{
			m_PlayerInfo = new PlayerInfo();
		}
		
		return m_PlayerInfo;
	}
}
