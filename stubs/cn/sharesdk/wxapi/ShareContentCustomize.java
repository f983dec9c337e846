// Stand-in for the app's ShareSDK glue ShareContentCustomize: shares the caller's own content, when it has any, on every platform.
package cn.sharesdk.wxapi;

import java.util.Map;

import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomize implements ShareContentCustomizeCallback {

	private final String shareContent;

	public ShareContentCustomize(String shareContent) {
		this.shareContent = shareContent;
	}

	@Override
	public void onShare(String platform, Map<String, String> shareParams) {
		if (shareContent != null && shareContent.trim().length() > 0) {
			shareParams.put("text", shareContent);
		}
	}
}
