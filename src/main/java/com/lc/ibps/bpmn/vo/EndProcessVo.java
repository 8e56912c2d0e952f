/*
 * Request object for ending a process, holding the task ids, a message type and a reason. Only
 * taskIds carries a NotBlank constraint, which takes effect only where the object is validated. It
 * can be built empty and filled through setters, or filled in one step by the three-argument
 * constructor.
 */
package com.lc.ibps.bpmn.vo;

import javax.validation.constraints.NotBlank;

/**
 * @类名：EndProcessVo 结束流程对象
 */
public class EndProcessVo {
	
	/**
	 * 待结束的流程任务ID
	 */
	@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.taskId}")
	private String taskIds;
	
	/**
	 * 消息类型，可用于定制业务消息处理
	 */
	private String messageType;
	
	/**
	 * 结束流程的原因。
	 */
	private String endReason;

	/**
	 * @构造函数：EndProcessVo 结束流程对象
	 */
	public EndProcessVo() {
		
	}
	
	/**
	 * @构造函数：EndProcessVo 结束流程对象
	 * @param taskIds -待结束的流程任务ID
	 * @param messageType -消息类型，可用于定制业务消息处理
	 * @param endReason -结束流程的原因。
	 */
	public EndProcessVo(String taskIds ,String messageType, String endReason) {
		// Calls the Object constructor; nothing is inherited.
		super();
		this.taskIds = taskIds;
		this.messageType = messageType;
		this.endReason = endReason;
	}

	/**
	 * Returns the ids as one string; how several ids are separated is up to the code that reads
	 * it.
	 */
	public String getTaskIds() {
		return taskIds;
	}

	public void setTaskIds(String taskIds) {
		this.taskIds = taskIds;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getEndReason() {
		return endReason;
	}

	public void setEndReason(String endReason) {
		this.endReason = endReason;
	}
}
