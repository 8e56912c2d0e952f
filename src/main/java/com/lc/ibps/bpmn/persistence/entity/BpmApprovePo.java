/*
 * One approval event on an instance node. BpmInstProvider writes a start record for each instance
 * it starts and reads records back in creation order for history views, diagram node status and
 * the latest action status.
 */
package com.lc.ibps.bpmn.persistence.entity;

import com.lc.ibps.bpmn.api.model.task.IBpmTaskApproval;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @类名：BpmApprovePo 审批记录
 */
@Entity
@Table(name = "ibps_bpm_approve")
@ApiModel("审批记录")
public class BpmApprovePo extends BasePo implements IBpmTaskApproval {

	private static final long serialVersionUID = 1L;

	/**
	 * Links to BpmInstPo.id; the repository lookups go through this field or through batch.
	 */
	@ApiModelProperty("流程实例ID")
	private String procInstId;

	@ApiModelProperty("任务ID")
	private String taskId;

	@ApiModelProperty("节点ID")
	private String nodeId;

	@ApiModelProperty("审批人")
	private String auditor;

	/**
	 * Free text: start() writes "start" for the start event, and flowImageXml passes the value
	 * through as that node's status.
	 */
	@ApiModelProperty("审批状态")
	private String status;

	@ApiModelProperty("审批意见")
	private String opinion;

	/**
	 * Records sharing this value form one group, which flowHistorySign returns together.
	 */
	@ApiModelProperty("加签批次")
	private String batch;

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

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getAuditor() {
		return auditor;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}
}
