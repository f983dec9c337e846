/*
 * Orders (time, conversation) pairs by time, descending. A pair keyed 200 sorts before one keyed
 * 100, equal keys compare as 0, and a null key throws on unboxing.
 */
package com.sydedex.utils;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator<Pair<Long, EMConversation>> {

	@Override
	public int compare(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
		return comparePairs(lhs, rhs);
	}

	public int comparePairs(Pair<Long, EMConversation> p1,
			Pair<Long, EMConversation> p2) {
		if (p1.first.longValue() == p2.first.longValue()) {
			return 0;
		} else if (p2.first > p1.first) {
			return 1;
		}
		return -1;
	}

}
