/*
 * Runs the SDK against a local BillServer and checks what it posts and what reaches smsData and
 * the game. Each test first calls Start.launch with a bill switch value and an IMSI; that call
 * resets the shared static state, starts a fresh server and waits for the SDK's startup requests.
 * Assertions then read the logged request bodies through body, or the static fields of SmsSdk,
 * smsData and sanguoAndroidQQ. Payment tests drain the main looper so OperatorPay's answer message
 * is handled before they check.
 */
package com.elvario.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.elvario.qq.stubs.BillServer;
import com.elvario.qq.stubs.OperatorPay;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmsSdkTest {

	/**
	 * Finds the first logged request for exactly this path (the trailing space keeps a longer path
	 * with the same start from matching) and parses the rest as its JSON body; gives null if that
	 * path was never posted.
	 */
	static JSONObject body(String path) throws Exception {
		for (String request : BillServer.requests) {
			if (request.startsWith(path + " ")) {
				return new JSONObject(request.substring(path.length() + 1));
			}
		}
		return null;
	}

	@Test
	public void startReadsPhoneAndPostsRequests() throws Exception {
		// IMSI prefix 46001 gives operator 2 by SmsUtil's rule; the phone number and ICCID are the
		// values launch set on the shadow TelephonyManager.
		Start.launch("1", "460011234567890");
		assertEquals("13800000000", SmsSdk.telephoneNumber);
		assertEquals("3", SmsSdk.netMode);
		assertEquals(2, SmsSdk.getInstance().getOperatorId());
		assertEquals("1.0.0", body("/singleInterface.aspx").getString("protocol"));
		JSONObject v2 = body("/SingleInterfaceV2.aspx");
		assertEquals("2.0.0", v2.getString("protocol"));
		assertEquals(2, v2.getInt("operatorId"));
		assertEquals("89860000000000000001", v2.getJSONObject("mobileInfo").getString("iccid"));
		assertNotNull(body("/UserBillSwitch.aspx"));
	}

	@Test
	public void billCodesAreParsedIntoSmsData() throws Exception {
		// Operator "3" comes back because the server echoes the operatorId it was sent; the six
		// bill points come from the server's billpoints.json.
		Start.launch("1", "460031234567890");
		smsData data = smsData.getInstance();
		assertEquals(6, data.getBillPoints().size());
		assertEquals("response", data.getProtocolType());
		assertEquals("0", data.getCode());
		assertEquals("3", data.getOperatorId());
		assertEquals("4", data.getBillPoints().get(0).getAmountCount());
	}

	@Test
	public void billPointLookupGivesSubInstructions() throws Exception {
		Start.launch("1", "460001234567890");
		ArrayList<BillPointMsg> msg = smsData.getInstance().getSmsPointMsg(0);
		// Bill point 0 has two sub-instructions in the server's data, while point 9 is absent, so
		// its lookup gives null.
		assertEquals(2, msg.size());
		assertEquals("000", msg.get(1).getConsumeCode());
		assertEquals("1065800000", msg.get(1).getServiceNumber());
		assertNull(smsData.getInstance().getSmsPointMsg(9));
	}

	@Test
	public void billSwitchReachesTheGame() throws Exception {
		Start.launch("0", "460011234567890");
		// The server answers /UserBillSwitch.aspx with "0", which the game receives as the int 0
		// and SmsSdk keeps as text.
		assertEquals(0, sanguoAndroidQQ.userBillSwitch);
		assertEquals("0", SmsSdk._UserBillSwitch);
	}

	@Test
	public void switchThatDoesNotParseIsLeftAsItWas() throws Exception {
		// "on" is not a number, so the game's switch stays at launch's -1 and _UserBillSwitch
		// keeps the "1" that launch set.
		Start.launch("on", "460011234567890");
		assertNotNull(body("/UserBillSwitch.aspx"));
		assertEquals("1", SmsSdk._UserBillSwitch);
		assertEquals(-1, sanguoAndroidQQ.userBillSwitch);
	}

	@Test
	public void sendUserDataCapsCodeAndTagsByOriginalCode() throws Exception {
		Start.launch("1", "460011234567890");
		// Each row is the code passed in, the code expected in the request and the expected zbyz:
		// 500 stays 500 with zbyz 0, while 10000 and 20000 are both capped to 430 with zbyz 1 and
		// 2, so the zbyz value still tells the inputs apart.
		int[][] codeCappedTag = { { 500, 500, 0 }, { 10000, 430, 1 }, { 20000, 430, 2 } };
		for (int[] c : codeCappedTag) {
			// Clearing the log makes body find this call's request, not the one from the previous
			// row.
			BillServer.requests.clear();
			SmsSdk.getInstance().sendUserData(c[0], 3, 100, 5, 2, new int[] { 7, 8 }, 10, 60, 1, 4);
			JSONObject user = body("/UserInterface.aspx").getJSONObject("userbehavior");
			assertEquals(c[1], user.getInt("code"));
			assertEquals(c[2], user.getInt("zbyz"));
			assertEquals("[7,8]", user.getJSONArray("kwujiang").toString());
			assertEquals(3, user.getInt("guanka"));
		}
	}

	@Test
	public void postDoneBillDataPostsPhoneOperator() throws Exception {
		Start.launch("1", "460031234567890");
		// Bill id 4 with status 1; operatorId 3 follows from IMSI prefix 46003.
		SmsSdk.getInstance().postDoneBillData(4, 1);
		JSONObject done = body("/UserDoneBillInterface.aspx");
		assertEquals("postbill/billInfo", done.getString("command"));
		assertEquals(3, done.getJSONObject("mobileInfo").getInt("operatorId"));
		assertEquals(4, done.getJSONObject("doneBillBehavior").getInt("billId"));
		assertEquals(1, done.getJSONObject("doneBillBehavior").getInt("billStatus"));
	}

	@Test
	public void sendGameInfoGivesEmptyTextWithoutAnswer() throws Exception {
		Start.launch("1", "460011234567890");
		// Nothing listens on port 1, so the post gets no answer and the call gives empty text
		// rather than throwing.
		assertEquals("", SmsSdk.getInstance().sendGameInfo("http://127.0.0.1:1/UserInterface.aspx", "{}"));
	}

	@Test
	public void getMobileTypeByImsi() {
		Context app = RuntimeEnvironment.getApplication();
		// 46020 matches none of the four prefixes and null becomes empty text, so both give 0.
		String[] imsi = { "460001234567890", "460021234567890", "460011234567890", "460031234567890", "460201234567890", null };
		int[] type = { 1, 1, 2, 3, 0, 0 };
		for (int i = 0; i < imsi.length; i++) {
			Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi[i]);
			assertEquals(type[i], SmsUtil.getMobileType(app));
		}
	}

	@Test
	public void sendSmsPaysTheServersOperatorRowUnpaid() throws Exception {
		// Each row holds the IMSI, its operator and the code OperatorPay should receive for bill
		// point 3: column 2 of smsLtDate row 3 for operator 2, column 1 of smsDxData row 3 for
		// operator 3.
		String[][] imsiOperatorCode = { { "460011234567890", "2", SmsSdk.smsLtDate[3][2] },
				{ "460031234567890", "3", SmsSdk.smsDxData[3][1] } };
		for (String[] c : imsiOperatorCode) {
			Start.launch("1", c[0]);
			SmsSdk.getInstance().sendSms(3);
			// OperatorPay answers with a message to the main looper; idle delivers it so payId and
			// payResult are set before the asserts.
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			assertEquals(c[2], OperatorPay.lastCode);
			assertEquals(3, sanguoAndroidQQ.payId);
			assertEquals(SmsSdk.payFail, sanguoAndroidQQ.payResult);
		}
	}

	@Test
	public void paidPurchaseLetsTheNextOneGo() throws Exception {
		Start.launch("1", "460011234567890");
		// Only this one answer is paySucces; OperatorPay falls back to payFail after it.
		OperatorPay.answerWith(SmsSdk.paySucces);
		SmsSdk.getInstance().sendSms(0);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SmsSdk.paySucces, sanguoAndroidQQ.payResult);
		SmsSdk.getInstance().sendSms(1);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Row 1's code reaching OperatorPay shows that the second purchase went out after the
		// first was paid.
		assertEquals(SmsSdk.smsLtDate[1][2], OperatorPay.lastCode);
		assertEquals(1, sanguoAndroidQQ.payId);
	}
}
