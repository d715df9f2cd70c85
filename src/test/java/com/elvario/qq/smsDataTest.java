/*
 * Feeds hand-written replies straight to smsData.setSmsMesg, without a server, to pin down how
 * parsing treats a missing key and a broken bill point.
 */
package com.elvario.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class smsDataTest {

	@Test
	public void parsingStopsAtTheFirstBadKey() {
		smsData data = new smsData();
		data.setOperatorId("2");
		// The reply has no billType key. The raw text and the tips read before that key are kept,
		// then parsing stops, so billType stays "1" and operatorId keeps the "2" set above rather
		// than taking the reply's "3".
		String json = "{'protocolType':'response','protocol':'1.0.0','command':'c',"
				+ "'result':{'code':'0','tips':'t','operatorId':'3','Instructions':[]}}";
		data.setSmsMesg(json);
		assertEquals(json, data.getSmsMesg());
		assertEquals("t", data.getTips());
		assertEquals("1", data.getBillType());
		assertEquals("2", data.getOperatorId());
	}

	@Test
	public void badSubInstructionDropsItsPointAndIdsCompareAsText() {
		smsData data = new smsData();
		// The ids 05 and 5 are equal as numbers but not as text, and the point without a
		// serviceNumber is dropped. That leaves two points, and a lookup of 5 finds the "5"
		// point's code b.
		data.setSmsMesg("{'protocolType':'response','protocol':'1.0.0','command':'c','result':{'code':'0',"
				+ "'tips':'t','billType':'2','operatorId':'3','Instructions':["
				+ "{'billPointId':'05','amountCount':'2','subInstructions':[{'amount':'2','consumeCode':'a','serviceNumber':'1'}]},"
				+ "{'billPointId':'5','amountCount':'2','subInstructions':[{'amount':'2','consumeCode':'b','serviceNumber':'1'}]},"
				+ "{'billPointId':'6','amountCount':'2','subInstructions':[{'amount':'2','consumeCode':'c'}]}]}}");
		assertEquals(2, data.getBillPoints().size());
		assertEquals("b", ((BillPointMsg) data.getSmsPointMsg(5).get(0)).getConsumeCode());
		assertNull(data.getSmsPointMsg(6));
	}
}
