/*
 * Node states, each carrying the lowercase key string used in status maps instead of the constant
 * name.
 */
package com.lc.ibps.bpmn.api.constant;

/**
 * 节点状态
 */
public enum NodeStatus {

	/**
	 * 同意
	 */
	AGREE("agree"),
	/**
	 * 待审批
	 */
	PENDING("pending");

	private final String key;

	NodeStatus(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
