/*
 * Request body for handling a task with agree, oppose or abstain, carrying the task id, the action
 * name and the form data. Bean Validation rejects a blank task id or action name, taking the error
 * text from message keys. It has no logic beyond plain getters and setters.
 */
package com.lc.ibps.bpmn.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * @类名：BpmTaskAgreeDataVo 任务办理数据(同意、反对、弃权)参数对象 
 */
@ApiModel("任务办理数据(同意、反对、弃权)参数对象")
public class BpmTaskAgreeDataVo {
	/**
	 * 任务ID
	 */
	@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.taskId}")
	@ApiModelProperty("流程任务ID")
	protected String taskId;
	/**
	 * 动作
	 */
	@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.actionName}")
	@ApiModelProperty("流程任务动作")
	protected String actionName;

	
	/**
	 * 业务数据
	 */
	@ApiModelProperty("表单数据")
	protected String busData;
	
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public String getActionName() {
		return actionName;
	}
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	
	public String getBusData() {
		return busData;
	}
	/**
	 * Form data stays an unvalidated string; null or empty is allowed here.
	 */
	public void setBusData(String busData) {
		this.busData = busData;
	}
}
