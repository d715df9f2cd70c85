/*
 * Activity that starts the SMS billing SDK when it is created, and keeps in static fields the last
 * bill switch and payment the SDK reported through the native* entries.
 */
package com.elvario.qq;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * 游戏主Activity，启动短信SDK。
 * The game's native engine is not part of this project: the native* methods are plain Java
 * stand-ins for its entries, which keep what the SDK hands the game and log it.
 */
public class sanguoAndroidQQ extends Activity {
	/**
	 * -1 in these three fields means nothing has been reported yet; Start.launch puts them back to
	 * -1 before each run.
	 */
	public static int userBillSwitch = -1; //游戏收到的计费开关
	public static int payId = -1; //游戏收到的计费点
	public static int payResult = -1; //游戏收到的计费结果

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Start.launch builds this activity and then waits for the SDK's server requests.
		SmsSdk.InitSmsSdk(this);
	}

	public static void nativeUserBillSwitch(int billSwitch) {
		userBillSwitch = billSwitch;
		Log.d("nativeUserBillSwitch", "<----------" + billSwitch + "---------->");
	}

	public static void nativePayResult(int id, int result) {
		payId = id;
		payResult = result;
		Log.d("nativePayResult", "<----------" + id + ":" + result + "---------->");
	}
}
