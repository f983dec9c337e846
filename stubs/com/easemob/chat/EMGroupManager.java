// Stand-in for the Easemob chat SDK: groups are not kept; these calls do nothing.
package com.easemob.chat;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public void acceptApplication(String username, String groupId) {
	}

	public void getGroupsFromServer() {
	}

	public void loadAllGroups() {
	}
}
