// Stand-in for the Easemob chat SDK: listener for message events.
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
