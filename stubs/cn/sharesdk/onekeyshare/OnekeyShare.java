// Stand-in for onekeyshare's OnekeyShare: show() opens the system share chooser with the title, text and url as plain text.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {

	public static final String PLATFORM_SYSTEM = "System";

	private final Map<String, String> shareParams = new HashMap<String, String>();
	private ShareContentCustomizeCallback customizeCallback;

	/** The system chooser is always a dialog. */
	public void setDialogMode() {
	}

	/** There is no single sign-on with the system chooser. */
	public void disableSSOWhenAuthorize() {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	public void setTitle(String title) {
		shareParams.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		shareParams.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		shareParams.put("text", text);
	}

	public void setUrl(String url) {
		shareParams.put("url", url);
	}

	/** Kept for the callback; the plain-text share does not carry the image. */
	public void setImageUrl(String imageUrl) {
		shareParams.put("imageUrl", imageUrl);
	}

	public void show(Context context) {
		Map<String, String> params = new HashMap<String, String>(shareParams);
		if (customizeCallback != null) {
			// Called once before the chooser opens and always with "System". Onekeyshare calls it
			// after the user picks a platform.
			customizeCallback.onShare(PLATFORM_SYSTEM, params);
		}
		String title = params.get("title");
		String text = params.get("text") == null ? "" : params.get("text");
		String url = params.get("url");
		if (url != null && !text.contains(url)) {
			text = text.length() == 0 ? url : text + "\n" + url;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
