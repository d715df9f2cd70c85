/*
 * Gives each test a fresh run of the game against a local BillServer. launch stops any earlier
 * server and clears the static state that outlives a test. It then starts a new server, points
 * SmsSdk at it and sets the shadow phone's number, IMSI, IMEI and ICCID. Finally it builds the
 * activity and waits for the SDK's network work to finish.
 */
package com.elvario.qq;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.elvario.qq.stubs.BillServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The start (README): the stand-in billing server on 127.0.0.1 and sanguoAndroidQQ under
 * Robolectric, the Android host here, with SmsSdk's server setting pointed at the stand-in.
 * Not one of the tests; the tests start the game through launch, which returns when the SDK's
 * requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Kept between launches so that the next launch can stop the previous server.
	 */
	static HttpServer server;

	static void launch(String billSwitch, String imsi) throws Exception {
		if (server != null) {
			server.stop(0);
		}
		BillServer.requests.clear();
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		server = BillServer.start(0, billSwitch);
		SmsSdk.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		// Without these resets, a switch, pay result or parsed bill point left over from an
		// earlier test could satisfy a later test's assertions.
		SmsSdk._UserBillSwitch = "1";
		sanguoAndroidQQ.userBillSwitch = sanguoAndroidQQ.payId = sanguoAndroidQQ.payResult = -1;
		smsData.instance = new smsData();

		ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setLine1Number("13800000000");
		phone.setSubscriberId(imsi);
		phone.setDeviceId("860000000000001");
		phone.setSimSerialNumber("89860000000000000001");
		// Building the activity runs onCreate, which starts the SDK.
		Robolectric.buildActivity(sanguoAndroidQQ.class).setup();
		// 等三个请求到达，再等SDK的联网线程结束
		for (int i = 0; i < 200 && (BillServer.requests.size() < 3 || sdkThreadsRunning()); i++) {
			Thread.sleep(50);
		}
	}

	/**
	 * Any thread with a frame from an SmsSdk nested or anonymous class (a name containing $)
	 * counts as SDK work still running.
	 */
	static boolean sdkThreadsRunning() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().startsWith(SmsSdk.class.getName() + "$")) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		// The defaults are switch "1" and an IMSI with prefix 46001, which is operator 2.
		launch(System.getProperty("billSwitch", "1"), System.getProperty("imsi", "460011234567890"));
		System.out.println("phone: " + SmsSdk.telephoneNumber + " imsi " + SmsSdk.imsi + " imei " + SmsSdk.imei
				+ " iccid " + SmsSdk.ICCID + " " + SmsSdk.mobType + " " + SmsSdk.sysversion + " netMode "
				+ SmsSdk.netMode + " seqnume " + SmsSdk.seqnume + "; bill points in smsData: "
				+ smsData.getInstance().getBillPoints().size() + "; switch in the game: " + sanguoAndroidQQ.userBillSwitch);
		server.stop(0);
	}
}
