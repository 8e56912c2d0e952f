/*
 * One row of a user's item list, in a single shape for both tasks and instances. It is a plain
 * view object with no persistence mapping.
 */
package com.lc.ibps.bpmn.persistence.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @类名：BpmTaskVo 我的事宜：待办任务或我发起的实例
 */
@ApiModel("我的事宜")
public class BpmTaskVo {

	/**
	 * Holds a task id or an instance id, according to its description, so the kind of row decides
	 * which table the id refers to.
	 */
	@ApiModelProperty("任务ID或实例ID")
	private String id;

	@ApiModelProperty("标题")
	private String subject;

	@ApiModelProperty("流程实例ID")
	private String procInstId;

	@ApiModelProperty("流程定义KEY")
	private String procDefKey;

	/**
	 * Its values are the display labels in the description, not the lowercase codes that BpmInstPo
	 * stores.
	 */
	@ApiModelProperty("状态：待办/在途/草稿/已完成/已作废/被驳回")
	private String status;

	@ApiModelProperty("创建时间")
	private Date createTime;

	@ApiModelProperty("更新时间")
	private Date updateTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getProcInstId() {
		return procInstId;
	}

	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}

	public String getProcDefKey() {
		return procDefKey;
	}

	public void setProcDefKey(String procDefKey) {
		this.procDefKey = procDefKey;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
