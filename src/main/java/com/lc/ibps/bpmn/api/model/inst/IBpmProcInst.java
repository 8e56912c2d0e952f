package com.lc.ibps.bpmn.api.model.inst;

/**
 * 流程实例接口
 */
public interface IBpmProcInst {

	/**
	 * 流程实例ID
	 */
	String getId();
}
