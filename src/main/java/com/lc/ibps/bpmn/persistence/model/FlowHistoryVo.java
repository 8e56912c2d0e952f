/*
 * Request body naming an instance and a node; flowHistoryAndOpinion uses both to filter tasks and
 * approvals.
 */
package com.lc.ibps.bpmn.persistence.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * @类名：FlowHistoryVo 节点审批历史请求对象
 */
@ApiModel("节点审批历史请求对象")
public class FlowHistoryVo {

	/**
	 * The braces make each message a key looked up in the validation message bundle; both fields
	 * must be non-blank.
	 */
	@NotBlank(message = "{com.lc.ibps.bpmn.provider.BpmInstProvider.instFormInfo.instId}")
	@ApiModelProperty("流程实例ID")
	private String instId;

	@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.nodeId}")
	@ApiModelProperty("节点ID")
	private String nodeId;

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
}
