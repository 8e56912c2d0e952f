/*
 * An open user task of an instance. BpmInstProvider.enter creates one for each user task node it
 * reaches, copying the instance subject and the definition key and name. flowImageXml marks every
 * node that has a row here as pending.
 */
package com.lc.ibps.bpmn.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Table;

/**
 * @类名：BpmTaskPo 流程任务
 */
@Entity
@Table(name = "ibps_bpm_task")
@ApiModel("流程任务")
public class BpmTaskPo extends BasePo {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("流程实例ID")
	private String procInstId;

	@ApiModelProperty("节点ID")
	private String nodeId;

	@ApiModelProperty("任务名称")
	private String name;

	@ApiModelProperty("任务标题")
	private String subject;

	@ApiModelProperty("流程定义KEY")
	private String procDefKey;

	@ApiModelProperty("流程定义名称")
	private String procDefName;

	/**
	 * enter writes "1" when it creates the task; the value is a string, not a number.
	 */
	@ApiModelProperty("挂起状态：1正常，0挂起")
	private String suspendState;

	/**
	 * Neither the owner nor the assignee is set when enter creates the task.
	 */
	@ApiModelProperty("任务所属人")
	private String ownerId;

	@ApiModelProperty("任务执行人")
	private String assigneeId;

	/**
	 * The list is stored in a separate collection table and loaded with the task, so it can be
	 * used once the entity is detached. It starts empty so enter can add to it without a null
	 * check. Example: candidate user u1 and candidate group role:r2 give [employee:u1, role:r2].
	 */
	@ElementCollection(fetch = FetchType.EAGER)
	@ApiModelProperty("候选人，type:id形式，type为employee/org/role/position/group")
	private List<String> candidates = new ArrayList<>();

	public String getProcInstId() {
		return procInstId;
	}

	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getProcDefKey() {
		return procDefKey;
	}

	public void setProcDefKey(String procDefKey) {
		this.procDefKey = procDefKey;
	}

	public String getProcDefName() {
		return procDefName;
	}

	public void setProcDefName(String procDefName) {
		this.procDefName = procDefName;
	}

	public String getSuspendState() {
		return suspendState;
	}

	public void setSuspendState(String suspendState) {
		this.suspendState = suspendState;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getAssigneeId() {
		return assigneeId;
	}

	public void setAssigneeId(String assigneeId) {
		this.assigneeId = assigneeId;
	}

	public List<String> getCandidates() {
		return candidates;
	}

	public void setCandidates(List<String> candidates) {
		this.candidates = candidates;
	}
}
