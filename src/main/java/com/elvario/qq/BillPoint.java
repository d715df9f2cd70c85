/*
 * Holds one billing point: its ID, the amount it needs, and the list of SMS instructions
 * (BillPointMsg) that make it up. Each string setter also writes the new value to the debug log.
 * Strings start empty rather than null, and setSubInstructions stores the caller's list reference,
 * so later changes to that list show up here.
 */
package com.elvario.qq;

import android.util.Log;

import java.util.ArrayList;

public class BillPoint {
	private String billPointId = "";//用户计费点ID
	private String amountCount = "";//计费所需金额数量
	private ArrayList<BillPointMsg> subInstructions = new ArrayList<BillPointMsg>();//用户下发的短信指令列表
	
	public String getBillPointId() {
		return billPointId;
	}
	public void setBillPointId(String billPointId) {
		this.billPointId = billPointId;
		Log.d("billPointId",billPointId);
	}
	public String getAmountCount() {
		return amountCount;
	}
	public void setAmountCount(String amountCount) {
		this.amountCount = amountCount;
		Log.d("amountCount",amountCount);
	}
	public ArrayList<BillPointMsg> getSubInstructions() {
		return subInstructions;
	}
	public void setSubInstructions(ArrayList<BillPointMsg> subInstructions) {
		this.subInstructions = subInstructions;
	}
	
	
}
