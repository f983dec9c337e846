// Stand-in for the Easemob chat SDK: contact event listener (stored by EMContactManager).
package com.easemob.chat;

import java.util.List;

public interface EMContactListener {
	void onContactAdded(List<String> usernameList);

	void onContactAgreed(String username);

	void onContactDeleted(List<String> usernameList);

	void onContactInvited(String username, String reason);

	void onContactRefused(String username);
}
