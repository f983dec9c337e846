// Stand-in for onekeyshare's ShareContentCustomizeCallback: may change the share fields for the chosen platform before sharing.
package cn.sharesdk.onekeyshare;

import java.util.Map;

public interface ShareContentCustomizeCallback {

	/**
	 * @param platform    the platform shared to (OnekeyShare.PLATFORM_SYSTEM for the system chooser)
	 * @param shareParams the fields "title", "titleUrl", "text", "url", "imageUrl"; changes are used
	 */
	void onShare(String platform, Map<String, String> shareParams);
}
