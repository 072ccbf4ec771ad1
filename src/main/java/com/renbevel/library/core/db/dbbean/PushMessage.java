/*
 * Plain bean mapped by PushMessageDao to PUSH_MESSAGE; the three Integer fields are boxed, so an
 * unset value stays null and is stored as SQL NULL rather than 0.
 */
package com.renbevel.library.core.db.dbbean;

/**
 * A pushed message (PushMessageDao); type, status and readFlag are 0 for a new message.
 */
public class PushMessage {

	/**
	 * Null before insert; PushMessageDao writes the new row id back after insertion.
	 */
	private Long id;
	private String messageId;
	private Integer type;
	private Integer status;
	private Integer readFlag;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getReadFlag() {
		return readFlag;
	}

	public void setReadFlag(Integer readFlag) {
		this.readFlag = readFlag;
	}
}
