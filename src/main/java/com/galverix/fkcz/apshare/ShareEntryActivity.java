package com.galverix.fkcz.apshare;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

/**
 * 分享结果的回调处理，完成支付宝分享
 */
public class ShareEntryActivity extends AlipayHandlerActivity {
}
