/*
 * Free-form setting text stored against an instance and a node; nothing in the mapping stops
 * several rows from sharing the same pair.
 */
package com.lc.ibps.bpmn.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @类名：BpmInstSettingPo 流程实例设置
 */
@Entity
@Table(name = "ibps_bpm_inst_setting")
@ApiModel("流程实例设置")
public class BpmInstSettingPo extends BasePo {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("流程实例ID")
	private String procInstId;

	@ApiModelProperty("节点ID")
	private String nodeId;

	/**
	 * The large declared length lets schema generation size the column for long setting text.
	 */
	@Column(length = 100000)
	@ApiModelProperty("设置内容")
	private String setting;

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

	public String getSetting() {
		return setting;
	}

	public void setSetting(String setting) {
		this.setting = setting;
	}
}
