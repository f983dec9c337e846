package com.sydedex.domain;

/**
 * A friend request (or a reply to one) from another chat user, as kept by FriendRequestStore.
 */
public class FriendRequest {

	/**
	 * The database row id, set by saveMessage; 0 until saved.
	 */
	private int id;
	private String from;
	/** Set for a request to join a group; null for a friend request. */
	private String groupId;
	private long time;
	private String reason;
	private RequestStatus status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public RequestStatus getStatus() {
		return status;
	}

	public void setStatus(RequestStatus status) {
		this.status = status;
	}

	/**
	 * Null while the request still waits for an answer (status BEINVITEED), TRUE once it has been
	 * answered.
	 */
	public Boolean getVerified() {
		// Every status but BEINVITEED counts as answered, replies to my own requests included. A
		// null status also gives TRUE.
		return status == RequestStatus.BEINVITEED ? null : Boolean.TRUE;
	}
}
