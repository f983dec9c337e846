// Stand-in for the Easemob chat SDK: the SDK entry point; nothing to initialise in memory.
package com.easemob.chat;

public class EMChat {
	private static final EMChat instance = new EMChat();
	private boolean appInited;

	public static EMChat getInstance() {
		return instance;
	}

	public void setAppInited() {
		appInited = true;
	}

	/** True once a login has succeeded and no logout followed. */
	public boolean isLoggedIn() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}
}
