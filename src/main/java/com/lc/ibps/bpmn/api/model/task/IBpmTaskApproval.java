package com.lc.ibps.bpmn.api.model.task;

/**
 * 任务审批记录接口
 */
public interface IBpmTaskApproval {

	/**
	 * 审批记录ID
	 */
	String getId();
}
