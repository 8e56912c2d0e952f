/*
 * A titled entry for one user under a column category, where type is the category code and
 * typeName is its display name.
 */
package com.lc.ibps.bpmn.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @类名：BpmTaskListPo 任务清单
 */
@Entity
@Table(name = "ibps_bpm_task_list")
@ApiModel("任务清单")
public class BpmTaskListPo extends BasePo {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("栏目分类")
	private String type;

	@ApiModelProperty("栏目名")
	private String typeName;

	@ApiModelProperty("标题")
	private String subject;

	/**
	 * A plain string column; no relation to a user entity is mapped.
	 */
	@ApiModelProperty("用户ID")
	private String userId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
