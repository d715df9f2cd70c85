/*
 * Holds one SMS instruction of a billing point: its amount, the consume code to send and the
 * service number to send it to. Fields start as empty strings, and every setter logs the new value
 * under a tag named after the field.
 */
package com.elvario.qq;

import android.util.Log;

public class BillPointMsg {
	private String amount = "";//金额
	private String consumeCode = "";//短信指令代码
	private String serviceNumber = "";//服务号码
	
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
		Log.d("setAmount",amount);
	}
	public String getConsumeCode() {
		return consumeCode;
	}
	public void setConsumeCode(String consumeCode) {
		this.consumeCode = consumeCode;
		Log.d("consumeCode",consumeCode);
	}
	public String getServiceNumber() {
		return serviceNumber;
	}
	public void setServiceNumber(String serviceNumber) {
		this.serviceNumber = serviceNumber;
		Log.d("serviceNumber",serviceNumber);
	}
	
	
}
