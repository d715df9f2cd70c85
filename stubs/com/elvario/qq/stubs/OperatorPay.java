package com.elvario.qq.stubs;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.elvario.qq.SmsSdk;

/**
 * Stand-in for the operators' billing SDKs (China Unicom's, China Telecom's), billing services
 * that are not to be had here. pay takes the bill row's code and answers later, as the message it
 * is handed with arg1 one of SmsSdk's pay codes: unpaid (payFail), unless a test's own call to
 * answerWith gives the next answer.
 */
public class OperatorPay {
	public static String lastCode; //最近一次计费的代码
	static int answer = SmsSdk.payFail;

	public static void answerWith(int code) {
		answer = code;
	}

	public static void pay(Activity active, String code, Message result) {
		lastCode = code;
		Log.d("OperatorPay", "<----------" + code + "---------->");
		result.arg1 = answer;
		answer = SmsSdk.payFail;
		result.sendToTarget();
	}
}
