/*
 * Reads the SIM's IMSI through TelephonyManager and turns its prefix into a carrier number.
 */
package com.elvario.qq;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SmsUtil {

	/**
	 * 根据IMSI取得运营商ID：1移动，2联通，3电信，0无卡或其他
	 */
	public static int getMobileType(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSubscriberId();
		// A null IMSI becomes empty text, matches no prefix and so gives 0.
		imsi = imsi == null ? "" : imsi;

		if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
			return 1;
		} else if (imsi.startsWith("46001")) {
			return 2;
		} else if (imsi.startsWith("46003")) {
			return 3;
		}
		return 0;
	}
}
