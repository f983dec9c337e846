// Stand-in for the Easemob chat SDK: keeps the contact names and the black list in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	private final List<String> contacts = new ArrayList<String>();
	private final List<String> blackList = new ArrayList<String>();
	private EMContactListener contactListener;

	public static EMContactManager getInstance() {
		return instance;
	}

	/** No server asks the other user: the name becomes a contact at once. */
	public synchronized void addContact(String username, String reason) {
		if (!contacts.contains(username)) {
			contacts.add(username);
		}
	}

	public synchronized List<String> getContactUserNames() {
		return new ArrayList<String>(contacts);
	}

	public synchronized List<String> getBlackListUsernamesFromServer() {
		return new ArrayList<String>(blackList);
	}

	public synchronized void saveBlackList(List<String> names) {
		blackList.clear();
		blackList.addAll(names);
	}

	public void setContactListener(EMContactListener listener) {
		contactListener = listener;
	}
}
