package com.galverix.fkcz.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

/**
 * 易信客户端的回调接口
 */
public class YXEntryActivity extends YixinHandlerActivity {

	/**
	 * 接收易信发来的消息，此处不做处理
	 */
	public void onReceiveMessageFromYX(YXMessage message) {

	}

}
