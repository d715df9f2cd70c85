/*
 * Parses a JSON billing response into one shared object and lets callers look up a billing point's
 * SMS sub-instructions by its numeric id. setSmsMesg or init takes the JSON text and copies the
 * top-level fields and the nested "result" fields through the logging setters. It then builds a
 * BillPoint for each "Instructions" entry, with one BillPointMsg for each of that entry's
 * "subInstructions". getSmsPointMsg scans the list that parsing has built up.
 */
package com.elvario.qq;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class smsData
{
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	static smsData instance = null;
	
	private String smsMesg = "";
	private String protocolType = "";
	private String protocol = "";
	private String command = "";
	private String code = "";
	private String tips="";
	private String billType = "1";
	private String operatorId="";
	/**
	 * init only appends to this list and never clears it, so parsing a second response keeps the
	 * earlier points.
	 */
	private ArrayList<BillPoint> billPoints = new ArrayList<BillPoint>();
	
	public String getSmsMesg() {
		return smsMesg;
	}

	public void setSmsMesg(String smsMesg) {
		this.smsMesg = smsMesg;
		init(smsMesg);
	}

	public static smsData getInstance()
	{
		if(instance == null)
		{
			instance = new smsData();
		}
		return instance;
	}

	/**
	 * A missing key or wrong value type throws JSONException, which is caught and printed. Fields
	 * set before the failing key keep their new values, and points already added stay in the list.
	 */
	public void init(String jsonStr)
	{
		smsMesg = jsonStr;
		try
		{ 
			 JSONObject jsonObj = new JSONObject(jsonStr);
				
			 setProtocolType(jsonObj.getString("protocolType"));
			
			 setProtocol(jsonObj.getString("protocol"));
				
			 setCommand(jsonObj.getString("command"));
				
			
			
			// The billing fields sit under the nested "result" object, not at the top level.
			JSONObject	result = jsonObj.getJSONObject("result");
				
			setCode(result.getString("code"));
				
			setTips(result.getString("tips"));
				
			setBillType(result.getString("billType"));
				
			setOperatorId(result.getString("operatorId"));
			
//Instructions 整个计费点信息				
			
			JSONArray instructions = result.getJSONArray("Instructions");
				
			for(int i = 0;i<instructions.length();i++)
			{
				Log.d("计费点信息开始", "《－－－－－－－－－－－－－－－》");
				JSONObject _obj = instructions.getJSONObject(i);
				
				BillPoint _b = new BillPoint();
				_b.setBillPointId(_obj.getString("billPointId"));
				// amountCount and the sub-instruction values are stored as strings, with no
				// numeric parsing.
				_b.setAmountCount(_obj.getString("amountCount"));
//subInstructions 一个计费点的子指令
				JSONArray _subInstructions = _obj.getJSONArray("subInstructions");
				
				for(int j = 0;j<_subInstructions.length();j++)
				{
					Log.d("Msg","---------");
					JSONObject _subInstruction =   _subInstructions.getJSONObject(j);
					
					BillPointMsg _billPointMsg = new BillPointMsg();
					_billPointMsg.setAmount(_subInstruction.getString("amount"));
					_billPointMsg.setConsumeCode(_subInstruction.getString("consumeCode"));
					_billPointMsg.setServiceNumber(_subInstruction.getString("serviceNumber"));
					_b.getSubInstructions().add(_billPointMsg);
				}
				 //把一个计费点加进总的计费点中
				billPoints.add(_b);
			}
			

			
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	
	}
	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	
	/**
	 * 获取指定计费点信息
	 */
	public ArrayList getSmsPointMsg(int billId)
	{   
		// Matching compares decimal text, so billId 3 matches the id "3" but not "03".
		String billid = ""+billId;
		 ArrayList<BillPointMsg> msg = null;
		
		for(int i = 0;i<billPoints.size();i++)
		{
			  BillPoint _b = billPoints.get(i);
			String id =  _b.getBillPointId();
			
			if(billid.equals(id))
			{
				msg = _b.getSubInstructions();
				break;
			}
		}
		return msg;
	}
	
	public String getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
		  Log.d("protocolType", protocolType);
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
		
		  Log.d("protocol", protocol);
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
		
		  Log.d("command", command);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
		
		  Log.d("code", code);
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
		
		  Log.d("tips", tips);
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
		
		  Log.d("billType", billType);
	}

	public ArrayList<BillPoint> getBillPoints() {
		return billPoints;
	}

	/**
	 * Replaces the list outright; later init calls append to the list passed in here.
	 */
	public void setBillPoints(ArrayList<BillPoint> billPoints) {
		this.billPoints = billPoints;
	}
}
