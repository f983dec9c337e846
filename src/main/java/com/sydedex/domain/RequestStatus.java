package com.sydedex.domain;

/**
 * State of a friend request. The ordinal is what the request store keeps, so the order must not
 * change.
 */
public enum RequestStatus {
	/** 被邀请:someone asked to add me */
	BEINVITEED,
	/** 对方同意了我的请求 */
	BEAGREED,
	/** 我同意了对方的请求 */
	AGREED,
	/** 对方拒绝了我的请求 */
	BEREFUSED
}
