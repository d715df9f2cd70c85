/*
 * Runs SMS carrier billing for the game and reports device and player data to a billing server.
 * InitSmsSdk creates the singleton and calls init, which reads device identifiers into static
 * fields and starts three background POSTs: two bill-code requests (protocol 1.0.0 and 2.0.0)
 * whose replies go to smsData, and a billing-switch request whose value goes to native code.
 * sendSms posts a message to the Handler, which calls OperatorPay with the code for the payment
 * ID; when OperatorPay sends the result message back, the busy flag is cleared and the outcome is
 * reported to native code. sendUserData and postDoneBillData post JSON synchronously on the
 * caller's thread.
 */
package com.elvario.qq;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elvario.qq.stubs.OperatorPay;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsSdk {
	/**
	 * Device identifiers are static and stay null until init fills them.
	 */
	public static String ICCID;// SIM卡识别号
	/**
	 * Set by init to the current time as 14 digits in yyyyMMddhhmmss form.
	 */
	public static String seqnume;// 请求序列号（时间戳）
	public static String smscenter;// 短信中心号码
	public static String imei;// 国际移动设备身份码
	public static String imsi;// 国际移动用户识别码
	public static String telephoneNumber;// 用户手机号
	/**
	 * One of "1", "2", "3", "4" or "101", chosen in init from Wi-Fi state and IMSI prefix.
	 */
	public static String netMode; // 联网模式
	public static String mobType;// 手机类型
	public static String sysversion; // 系统版本
	static String cpName = "Example Studio";// 公司名称
	static String cpPhone = "000－00000000";// 公司电话
	static String gameName = "战三国";// 游戏名称
	public static String gameId = "100001";// 游戏ID

	private String productId = "1001"; 	//  	产品ID
	private String channelId = "14000013";  //渠道ID
	
	private int provinceId;             // 省份ID	
	/**
	 * Starts at 1, is replaced in init by SmsUtil.getMobileType and in sendSms by smsData's value;
	 * sendSms acts only on 2 and 3.
	 */
	private int operatorId=1;           // 运营商ID
	/**
	 * Payment ID of the request in flight, kept so the result case of the handler can report it
	 * with the outcome.
	 */
	private int PayId;                  // 发送类型ID　

	public static final int paySucces = 0;// 发送成功
	public static final int payFail = 1;// 发送失败
	public static final int payCancel = 3;// 发送取消
	/**
	 * Handler message codes: sdk_LT and sdk_DX start a payment, result ends one. Inside the
	 * Runnable classes a local String named result shadows this constant.
	 */
	private static final int sdk_LT = 10002;
	private static final int sdk_DX = 10004;
	private static final int result = 10003;
	/**
	 * Billing switch as last received from the server; starts at "1" and changes only after a
	 * successful numeric parse in UserBillSwitch.
	 */
	public static String  _UserBillSwitch = "1";//计费总开关信息
	
	/**
	 * Rows are indexed by payment ID 0 to 6: name, amount, and the product code in column 2 that
	 * is passed to OperatorPay for operator 2.
	 */
	public static final String[][] smsLtDate={//计费点名称,金额,产品代码
		{"激活游戏送大礼","4.0","130802008016"},
		{"财源滚滚爽到爆","2.0","130802008017"},
		{"钜惠礼包助您升级","2.0","130802008018"},
		{"激活名将强势入队","2.0","130802008019"},
		{"打折出售每日特惠","2.0","130802008020"},
		{"上古珍宝手到擒来","2.0","130802008021"},
		{"原地复活轻松过关","2.0","130802008022"}
	};
	
	/**
	 * Same payment IDs as smsLtDate; columns are name, billing code, confirmation text, success
	 * text and a flag. Only the code in column 1 is used here, for operator 3.
	 */
	public static final String[][] smsDxData={
		{"关卡激活","0411C1108711022216976711022216907801MC099584000000000000000000000000",
			"关卡激活,信息费4元,通过短信代收，4元/条(不含通信费),是否确认购买?","发送成功!已成功激活!", "1"},
		{"购买金钱","0211C1108711022216976711022216907901MC099584000000000000000000000000",
			"购买金钱,信息费2元,通过短信代收，2元/条(不含通信费),是否确认购买?","发送成功！20000金钱已获得，并赠送2000金钱。", "0"},
		{"购买特惠大礼包","0211C1108711022216976711022216908001MC099584000000000000000000000000",
			"购买特惠大礼包,信息费2元,通过短信代收，2元/条(不含通信费),是否确认购买?", "发送成功！特惠大礼包已获得！", "0"},
		{"激活武将","0211C1108711022216976711022216908101MC099584000000000000000000000000",
			"激活武将,信息费2元,通过短信代收，2元/条(不含通信费),是否确认购买?", "发送成功！所选武将已激活！", "0"},
		{"购买每日特惠礼包","0211C1108711022216976711022216908201MC099584000000000000000000000000",
			"购买每日特惠礼包,信息费2元,通过短信代收，2元/条(不含通信费),是否确认购买?","发送成功!", "0"},
		{"购买珍宝","0211C1108711022216976711022216908301MC099584000000000000000000000000",
			"购买珍宝,信息费2元,通过短信代收，2元/条(不含通信费),是否确认购买?","发送成功！所选珍宝已获得！", "0"},
		{"原地复活","0211C1108711022216976711022216908401MC099584000000000000000000000000",
			"原地复活,信息费2元,通过短信代收，2元/条(不含通信费),是否确认购买?","发送成功！原地复活已购买，并赠送5000金钱", "0"}
	};
	/**
	 * Seven entries, one per payment ID, matching the other two tables.
	 */
	public static final String[] smsYdData={
		"000",
		"001",
		"002",
		"003",
		"004",
		"005",
		"006"
	};
	
	// 单例模式
	static SmsSdk instance = null;
	private Activity _active; //当前Activity
	/**
	 * Set to true once a UserAccessNetwork request finishes, whatever the reply was.
	 */
	public static boolean  isSendMes = false; //发送玩家资料
	
	/**
	 * Base for all request URLs. The three URL fields below are built from it when an SmsSdk is
	 * constructed, so a later change to serverUrl reaches only the singleInterface URLs that init
	 * and sendSingleInterfaceV2 build on each call.
	 */
	public static String serverUrl = "http://203.0.113.10:8961"; //计费服务器地址
	private String userUrl = serverUrl + "/UserInterface.aspx"; //发送用户数据url
	private String UserBillSwitchUrl = serverUrl + "/UserBillSwitch.aspx";//发送用户开关支付的地址
	private String DonBillUrl = serverUrl + "/UserDoneBillInterface.aspx"; //发送完成计费点的地址
	
	private String smsStr;   //短信回调数据
	private String defultStr; //短信默认回调数据
	
	public Activity get_active() {
		return _active;
	}

	public void set_active(Activity _active) {
		this._active = _active;
	}

	public int getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	public SmsSdk() {

	}
    
	/**
	 * 获取电话服务管理对象，得到用户信息
	 */
	public void init(Activity active) {
		// Stored first because the handler passes it to OperatorPay and postDoneBillData passes it
		// to SmsUtil.
		set_active(active);
		TelephonyManager mTelephonyMgr = (TelephonyManager) active
				.getSystemService(Context.TELEPHONY_SERVICE);
		// These telephony getters may return null; only imsi is replaced by an empty string below.
		telephoneNumber = mTelephonyMgr.getLine1Number();
		mobType = Build.MODEL; // 手机型号
		sysversion = Build.VERSION.RELEASE; // 系统版本
		imsi = mTelephonyMgr.getSubscriberId();
		imei = mTelephonyMgr.getDeviceId();
		ICCID = mTelephonyMgr.getSimSerialNumber();
		ConnectivityManager connManager = (ConnectivityManager) active
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		// Made non-null so the startsWith checks cannot throw; for example an IMSI starting
		// "46001" without Wi-Fi gives netMode "3".
		imsi = imsi == null ? "": imsi;
		
		// Wi-Fi is checked before the IMSI, so a connected Wi-Fi gives "1" whatever the SIM.
		if (mWifi.isConnected()) {
			netMode = "1";
		} else if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
			netMode = "2";
		} else if (imsi.startsWith("46001")) {
			netMode = "3";
		} else if (imsi.startsWith("46003")) {
			netMode = "4";
		} else {
			// Any other prefix, including an empty IMSI, gives "101".
			netMode = "101";
		}

		smscenter = "000000";

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		seqnume = formatter.format(curDate);
		// Overrides the default of 1; sendSms may override it again from smsData.
		operatorId =SmsUtil.getMobileType(active);
		Log.d("operatorId","<----------"+operatorId+"---------->");

		// Bill-code request at protocol 1.0.0: client and mobile info plus provinceId and
		// operatorId.
		JSONObject object = new JSONObject();

		try {
			object.put("command", "getbill/billcode");
			object.put("protocolType", "request");
			object.put("protocol", "1.0.0");

			JSONObject clientInfo = new JSONObject();
			clientInfo.put("productId", productId);
			clientInfo.put("channelId", channelId);
			object.putOpt("clientInfo", clientInfo);

			JSONObject mobileInfo = new JSONObject();
			mobileInfo.put("model", mobType);
			mobileInfo.put("imei", imei);
			mobileInfo.put("smsCenter", smscenter);
		    mobileInfo.put("imsi",imsi );
		    mobileInfo.put("iccid", ICCID);
			
			object.putOpt("mobileInfo", mobileInfo);

			// provinceId is never assigned in this class, so it is sent as the int default 0.
			object.put("provinceId", provinceId);
			object.put("operatorId", operatorId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Runs on its own thread; the reply goes to smsData, not back to init.
		new Thread(new AccessNetwork("POST", serverUrl + "/singleInterface.aspx", object
				.toString())).start();

		//下发用户计费开关
		JSONObject billSwitchObject = new JSONObject();
		try {
			billSwitchObject.put("command", "getbill/billcode");
			billSwitchObject.put("protocolType", "request");
			billSwitchObject.put("protocol", "1.0.0");

			JSONObject clientInfo = new JSONObject();
			clientInfo.put("productId", productId);
			clientInfo.put("channelId", channelId);
			billSwitchObject.putOpt("clientInfo", clientInfo);

			JSONObject mobileInfo = new JSONObject();
			mobileInfo.put("model", mobType);
			mobileInfo.put("imei", imei);
			mobileInfo.put("smsCenter", smscenter);
		    mobileInfo.put("imsi",imsi );
		    mobileInfo.put("iccid", ICCID);
			billSwitchObject.putOpt("mobileInfo", mobileInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new Thread(new UserBillSwitch("POST",UserBillSwitchUrl,billSwitchObject.toString())).start();
		// Third request at protocol 2.0.0; its reply also reaches smsData through the same
		// setSmsMesg call as the 1.0.0 reply.
		sendSingleInterfaceV2();
	}
	
	//下发2.0协议的短信SDK
	private void sendSingleInterfaceV2()
	{
		// Like the 1.0.0 request but with operatorId and no provinceId.
		JSONObject object = new JSONObject();

		try {
			object.put("command", "getbill/billcode");
			object.put("protocolType", "request");
			object.put("protocol", "2.0.0");

			JSONObject clientInfo = new JSONObject();
			clientInfo.put("productId", productId);
			clientInfo.put("channelId", channelId);
			object.putOpt("clientInfo", clientInfo);

			JSONObject mobileInfo = new JSONObject();
			mobileInfo.put("model", mobType);
			mobileInfo.put("imei", imei);
			mobileInfo.put("smsCenter", smscenter);
		    mobileInfo.put("imsi",imsi );
		    mobileInfo.put("iccid", ICCID);		
			object.putOpt("mobileInfo", mobileInfo);
			object.put("operatorId", operatorId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		new Thread(new AccessNetwork("POST", serverUrl + "/SingleInterfaceV2.aspx", object
				.toString())).start();
	}

	
	// 向服务器发送数据
	public String sendGameInfo(String url, String op) {
		// The empty string is the result on every failure path, so callers test for "" rather than
		// null.
		String retSrc = "";
		// 创建HttpPost对象
		HttpPost httpRequest = new HttpPost(url);

		try {
			HttpResponse httpResponse = null;
			// If this throws UnsupportedEncodingException the outer catch takes it, nothing is
			// sent and "" is returned.
			StringEntity se = new StringEntity(op);
			// Post请求HttpEntity传入参数
			httpRequest.setEntity(se);
			// 取得HttpResponse
			try {
				// Blocks the calling thread and uses a new client per call, so no connection state
				// is shared. On a network error httpResponse stays null and the body read is
				// skipped.
				httpResponse = new DefaultHttpClient().execute(httpRequest);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (httpResponse != null) {
					// Reads the whole body as a string for any HTTP status, so an error page is
					// returned like a normal reply.
					retSrc = EntityUtils.toString(httpResponse.getEntity());
				}
				Log.d("retSrc", retSrc);
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return retSrc;
	}

	/**
	 * Runs one POST off the calling thread and hands a non-empty reply to smsData for parsing.
	 */
	class AccessNetwork implements Runnable {

		private String op;
		private String url;
		private String params;

		public AccessNetwork(String op, String url, String params) {
			this.op = op;
			this.url = url;
			this.params = params;
		}

		public void run() {

			// This local result shadows the outer message-code constant.
			String result = sendGameInfo(this.url, this.params);
			if (result != null && !"".equals(result)) {
				// 解析短信信息
				smsData.getInstance().setSmsMesg(result);
			}
		}
    }
	
	/**
	 * Posts once and then sets isSendMes to true whatever came back.
	 */
	class UserAccessNetwork implements Runnable {

		private String op;
		private String url;
		private String params;

		public UserAccessNetwork(String op, String url, String params) {
			this.op = op;
			this.url = url;
			this.params = params;
		}
		public void run() {

			String result = sendGameInfo(this.url, this.params);
			isSendMes = true;
			Log.d("<------->",result);
		}
    }
	//取得计费开关
	class UserBillSwitch implements Runnable {

		private String op;
		private String url;
		private String params;

		public UserBillSwitch(String op, String url, String params) {
			this.op = op;
			this.url = url;
			this.params = params;
		}
		/**
		 * Expects a body like {"result":{"value":"0"}}; the value must parse as an int before it
		 * is stored or passed on, so "0" sets _UserBillSwitch to "0" and calls
		 * nativeUserBillSwitch(0).
		 */
		public void run() {

			String result = sendGameInfo(this.url, this.params);
			
			if(result!=null &&!result.equals("")){
				try {
					JSONObject object = new JSONObject(result);
					object = object.getJSONObject("result");
					String value = object.getString("value");
					// Parsed before the assignment below, so a non-numeric value leaves the
					// previous switch in place and native code is not called.
					int billSwitch = Integer.parseInt(value);
					_UserBillSwitch = value;
					
					// The native callback runs on this background thread, not on the Handler's
					// thread.
					sanguoAndroidQQ.nativeUserBillSwitch(billSwitch);
					System.out.println("计费状态：---"+billSwitch);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
    }
	
	
    public String getSmsStr() {
		return smsStr;
	}

	public void setSmsStr(String smsStr) {
		this.smsStr = smsStr;
	}

	public String getDefultStr() {
		return defultStr;
	}

	public void setDefultStr(String defultStr) {
		this.defultStr = defultStr;
	}

	/**
	 * Returns null until InitSmsSdk has run; it never creates the instance itself.
	 */
	public static SmsSdk getInstance() {
		if (instance != null) {
			return instance;
		} else {
			Log.d("init", "instance==null");
			return null;
		}
	}

	/**
	 * 调用初始sdk
	 */
	public static SmsSdk InitSmsSdk(Activity active) {
		// Each call replaces the singleton and repeats all three network requests. The Handler
		// field is built during construction, so this must run on a thread that has a Looper.
		instance = new SmsSdk();
		instance.init(active);
		return instance;
	}

	/**
	 * 发送短信
	 */
	public void sendSms(int payId) {
		Log.d("sendSms","<----------发送短信---------->");
		PayId = payId;
		// While a payment is pending, further calls start nothing; the flag is cleared only by the
		// result case of the handler.
		if (!_isSend) {
			_isSend = true;
			
			//获取运营商ID
			String tempId = smsData.getInstance().getOperatorId();
			// A non-empty numeric value from smsData replaces operatorId, for example "3" routes
			// to smsDxData; non-numeric text is logged and the previous operatorId kept.
			if(!"".equals(tempId))
			{
				try {
					operatorId = Integer.parseInt(tempId);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// Only 2 and 3 send a message. payId indexes the tables in the handler, so it must be
			// 0 to 6.
			switch (operatorId) {
			case 2: // 联通
				Message msg_LT = new Message();
				msg_LT.what = sdk_LT;
				msg_LT.arg1 = PayId;
				// Posting defers the OperatorPay call to the Handler's thread, even when sendSms
				// runs elsewhere.
				handler.sendMessage(msg_LT);
				break;
			case 3: // 电信
				Message msg_DX = new Message();
				msg_DX.what = sdk_DX;
				msg_DX.arg1 = PayId;
				handler.sendMessage(msg_DX);
				break;
			}
		}
	}
	
	/**
	 * 上传用户信息
	 * userCode; //用户等级
	 * guanka；//当前关卡
	 * jinqian;//充值金钱
	 * denglu;//登录次数
	 * twujiang;//获得武将次数
	 * kwujiang;//武将等级（固定数组）
	 * dshijian;//上线时间
	 * zshijian;//在游戏时间
	 * jifei;//付费状态
	 * arpu;//当前用户价值
	 */
	public void sendUserData(int userCode,int guanka,int jinqian,int denglu,
			int twujiang,int[] kwujiang,int dshijian,int zshijian,int jifei,int arpu){
		
		// Built like the 1.0.0 bill-code request plus a userbehavior block; the POST at the end
		// runs on the caller's thread.
		JSONObject object = new JSONObject();

		try {
			object.put("command", "getbill/billcode");
			object.put("protocolType", "request");
			object.put("protocol", "1.0.0");

			JSONObject clientInfo = new JSONObject();
			clientInfo.put("productId", productId);
			clientInfo.put("channelId", channelId);
			object.putOpt("clientInfo", clientInfo);

			JSONObject mobileInfo = new JSONObject();
			mobileInfo.put("model", mobType);
			mobileInfo.put("imei", imei);
			mobileInfo.put("smsCenter", smscenter);
		    mobileInfo.put("imsi",imsi );
		    mobileInfo.put("iccid", ICCID);
			
			object.putOpt("mobileInfo", mobileInfo);
			//上传用户信息
			JSONObject userInfo = new JSONObject();
			// Codes of 10000 or more are sent as 430, and their original range goes into zbyz
			// instead. For example 15000 gives code 430 and zbyz 1, 25000 gives 430 and 2, and 500
			// gives 500 and 0.
			int userCodeNum = userCode;
			if(userCode >= 10000){
				userCodeNum = 430;
			}
		    userInfo.put("code", userCodeNum);
		    userInfo.put("guanka", guanka);
		    userInfo.put("jinqian", jinqian);
			userInfo.put("denglu", denglu);
			userInfo.put("twujiang",twujiang);
			
			JSONArray _array = new JSONArray();
			// kwujiang must not be null; each element becomes one JSON array entry in the same
			// order.
			for (int i = 0; i < kwujiang.length; i++) {
				_array.put(kwujiang[i]);
			}
			
			userInfo.put("kwujiang",_array);
			userInfo.put("dshijian", dshijian);
			userInfo.put("zshijian", zshijian);	
			userInfo.put("jifei", jifei);
			userInfo.put("arpu", arpu);
			
			//自定义用户标签，按原始userCode区间划分
			int _zbyz = 0;
			if(userCode >=10000 && userCode < 20000){
				_zbyz = 1;
			}
			else if(userCode >= 20000){
				_zbyz = 2;
			}
			userInfo.put("zbyz", _zbyz);
			object.putOpt("userbehavior", userInfo);
			System.out.println(object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The reply is only printed; nothing is parsed from it.
		String result = sendGameInfo(userUrl, object.toString());
		System.out.print(result);
	}
	
	/**
	 * 上传完成计费点
	 * @param jifeiId 完成计费点
	 * @param billStatus 计费状态
	 */
	public void postDoneBillData(int jifeiId,int billStatus){
		
		// Uses command postbill/billInfo at protocol 1.0.2, unlike the other requests.
		JSONObject object = new JSONObject();

		try {
			object.put("command", "postbill/billInfo");
			object.put("protocolType", "request");
			object.put("protocol", "1.0.2");

			JSONObject clientInfo = new JSONObject();
			clientInfo.put("productId", productId);
			clientInfo.put("channelId", channelId);
			object.putOpt("clientInfo", clientInfo);

			JSONObject mobileInfo = new JSONObject();
			mobileInfo.put("model", mobType);
			mobileInfo.put("imei", imei);
			mobileInfo.put("smsCenter", smscenter);
		    mobileInfo.put("imsi",imsi );
		    mobileInfo.put("iccid", ICCID);
		    // Reads the operator again from the stored Activity rather than using the operatorId
		    // field, so init must have run to set _active.
		    mobileInfo.put("operatorId", SmsUtil.getMobileType(_active));
			object.putOpt("mobileInfo", mobileInfo);
			
			//上传完成计费点信息
			JSONObject doneBillInfo = new JSONObject();    
			doneBillInfo.put("billId", jifeiId);
			doneBillInfo.put("billStatus", billStatus);
			object.putOpt("doneBillBehavior", doneBillInfo);
			System.out.println(object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Blocks the caller until the POST finishes; the reply is only printed.
		String result = sendGameInfo(DonBillUrl, object.toString());
		System.out.print(result);
	}
	
	/**
	 * Set by sendSms and cleared only when the handler receives the result message.
	 */
	private boolean _isSend = false;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs SmsSdk, and all
	 * three cases run there.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case sdk_LT:
				Log.d("handleMessage","联通短信发送");
				int _ltId = msg.arg1;
				// msg.arg1 is the payId from sendSms and selects the row; column 2 holds the
				// product code.
				String[] ltMsg = smsLtDate[_ltId];
				// obtainMessage(result) gives OperatorPay a message whose what is result; when
				// that message is sent back, the result case below runs.
				OperatorPay.pay(_active, ltMsg[2], obtainMessage(result));
				break;
			case sdk_DX:
				int _dxId = msg.arg1;
				// Column 1 of smsDxData is the code passed for operator 3.
				OperatorPay.pay(_active, smsDxData[_dxId][1], obtainMessage(result));
				break;
			case result:
				// Clears the busy flag before the native call, so the game can call sendSms again
				// from inside that callback.
				_isSend = false;
				// msg.arg1 here is whatever OperatorPay put in the result message; it is reported
				// together with the stored PayId.
				sanguoAndroidQQ.nativePayResult(PayId, msg.arg1);
				break;
			}
		}
	};

}
