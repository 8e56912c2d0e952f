/*
 * A process instance row, drafts included, built from a loaded BPMN definition and linked to its
 * form data through bizKey. BpmInstProvider writes draft when saving a draft and running when
 * starting. The parent fields are non-null only for instances started from a call activity.
 */
package com.lc.ibps.bpmn.persistence.entity;

import com.lc.ibps.bpmn.api.model.inst.IBpmProcInst;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @类名：BpmInstPo 流程实例
 */
@Entity
@Table(name = "ibps_bpm_inst")
@ApiModel("流程实例")
public class BpmInstPo extends BasePo implements IBpmProcInst {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("实例标题")
	private String subject;

	/**
	 * The id attribute of the BPMN definitions element, while defKey is the main process id;
	 * BpmDefinitions maps one to the other.
	 */
	@ApiModelProperty("流程定义ID")
	private String defId;

	@ApiModelProperty("流程定义KEY")
	private String defKey;

	@ApiModelProperty("流程定义名称")
	private String procDefName;

	/**
	 * Id of the BusDataPo that holds this instance's form data; null until the data is first
	 * saved.
	 */
	@ApiModelProperty("业务主键")
	private String bizKey;

	/**
	 * Taken from the start event unless the starter supplies another form key.
	 */
	@ApiModelProperty("表单KEY")
	private String formKey;

	@ApiModelProperty("实例状态：draft/running/end/manualend/back")
	private String status;

	/**
	 * The user who started or drafted the instance; child instances inherit the parent's value.
	 */
	@ApiModelProperty("发起人")
	private String createBy;

	@ApiModelProperty("父实例ID")
	private String parentInstId;

	@ApiModelProperty("父实例节点ID")
	private String parentNodeId;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}

	public String getDefKey() {
		return defKey;
	}

	public void setDefKey(String defKey) {
		this.defKey = defKey;
	}

	public String getProcDefName() {
		return procDefName;
	}

	public void setProcDefName(String procDefName) {
		this.procDefName = procDefName;
	}

	public String getBizKey() {
		return bizKey;
	}

	public void setBizKey(String bizKey) {
		this.bizKey = bizKey;
	}

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getParentInstId() {
		return parentInstId;
	}

	public void setParentInstId(String parentInstId) {
		this.parentInstId = parentInstId;
	}

	public String getParentNodeId() {
		return parentNodeId;
	}

	public void setParentNodeId(String parentNodeId) {
		this.parentNodeId = parentNodeId;
	}
}
