/*
 * Maps response names to the bean classes that represent each remote call's response. The table is
 * filled once, in the static block, when the class is first initialized, and is read by looking up
 * a name string as a key. Keys are matched exactly and are case-sensitive, so a name not listed
 * gives null from the map.
 */
package com.galnefen.sevenpay.remotecall;

import com.galnefen.sevenpay.remotecall.bean.BalDetailQueryResponse;
import com.galnefen.sevenpay.remotecall.bean.CardpayCheckMobileResponse;
import com.galnefen.sevenpay.remotecall.bean.CreateTradeOrderResponse;
import com.galnefen.sevenpay.remotecall.bean.GetAcctInfoResponse;
import com.galnefen.sevenpay.remotecall.bean.GetLimitAmtResponse;
import com.galnefen.sevenpay.remotecall.bean.GetVerifyCodeResponse;
import com.galnefen.sevenpay.remotecall.bean.LoginResponse;
import com.galnefen.sevenpay.remotecall.bean.PaymentResponse;
import com.galnefen.sevenpay.remotecall.bean.QueryOrderInfoResponse;
import com.galnefen.sevenpay.remotecall.bean.RechargeYintongResponse;
import com.galnefen.sevenpay.remotecall.bean.RegisterPithyResponse;
import com.galnefen.sevenpay.remotecall.bean.RegisterResponse;
import com.galnefen.sevenpay.remotecall.bean.RegisterVerifyCertResponse;
import com.galnefen.sevenpay.remotecall.bean.RegisterVerifyResponse;
import com.galnefen.sevenpay.remotecall.bean.TradeResultQueryResponse;
import com.galnefen.sevenpay.remotecall.bean.UnionPayResultResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The map is declared without type arguments, so these suppressions silence the raw-type and
 * unchecked warnings raised by each put call.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BeanConstant {

	/** 响应url相应的类 */
	public final static Map responseClassByName = new HashMap();

	static {
		responseClassByName.put("Login", LoginResponse.class);
		responseClassByName.put("CreateTradeOrder",
				CreateTradeOrderResponse.class);
		// This key and "RechargeYintong" below differ only in the case of one letter. Both
		// spellings resolve to the same response class.
		responseClassByName.put("RechargeYinTong",
				RechargeYintongResponse.class);
		responseClassByName.put("Register", RegisterResponse.class);
		responseClassByName.put("RegisterPithy", RegisterPithyResponse.class);
		responseClassByName.put("RegisterVerify", RegisterVerifyResponse.class);
		responseClassByName.put("RechargeYintong",
				RechargeYintongResponse.class);
		responseClassByName.put("GetVerifyCode", GetVerifyCodeResponse.class);
		responseClassByName.put("GetAcctInfo", GetAcctInfoResponse.class);
		responseClassByName.put("BalDetailQuery",BalDetailQueryResponse.class );
		responseClassByName.put("TradeResultQuery",TradeResultQueryResponse.class );
		responseClassByName.put("RegisterVerifyCert", RegisterVerifyCertResponse.class);
		responseClassByName.put("GetLimitAmt", GetLimitAmtResponse.class);
		responseClassByName.put("UnionPayResult", UnionPayResultResponse.class);
		responseClassByName.put("CardpayCheckMobile", CardpayCheckMobileResponse.class);
		responseClassByName.put("Payment", PaymentResponse.class);
		responseClassByName.put("QueryOrderInfo", QueryOrderInfoResponse.class);
	}
	
	
}
