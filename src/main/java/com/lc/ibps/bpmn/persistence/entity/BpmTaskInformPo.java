/*
 * A notice about a task for one receiver, with a read flag and the time it was read.
 */
package com.lc.ibps.bpmn.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @类名：BpmTaskInformPo 任务知会
 */
@Entity
@Table(name = "ibps_bpm_task_inform")
@ApiModel("任务知会")
public class BpmTaskInformPo extends BasePo {

	private static final long serialVersionUID = 1L;

	/**
	 * The instance, task and receiver are plain string ids; no JPA relation is mapped to them.
	 */
	@ApiModelProperty("流程实例ID")
	private String procInstId;

	@ApiModelProperty("任务ID")
	private String taskId;

	@ApiModelProperty("标题")
	private String subject;

	@ApiModelProperty("接收人")
	private String receiverId;

	/**
	 * Takes unread or read, as the property description states.
	 */
	@ApiModelProperty("状态：unread/read")
	private String status;

	@ApiModelProperty("阅读时间")
	private Date readTime;

	public String getProcInstId() {
		return procInstId;
	}

	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getReadTime() {
		return readTime;
	}

	public void setReadTime(Date readTime) {
		this.readTime = readTime;
	}
}
