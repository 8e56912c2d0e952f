/*
 * Request object naming a sub-form business record by its primary key, together with a process
 * definition key and a form key. It has no logic or validation; each field has a plain getter and
 * setter.
 */
package com.lc.ibps.bpmn.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @类名：SubDefDataStartVo 子表单业务数据请求数据对象
 */
@ApiModel("子表单业务数据请求数据对象")
public class SubDefDataStartVo {

	/**
	 * Primary key of the sub-form business record; null when not sent.
	 */
	@ApiModelProperty("子表单业务数据id")
	private String pk;

	@ApiModelProperty("流程定义标识")
	private String defKey;

	@ApiModelProperty("表单标识")
	private String formKey;

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getDefKey() {
		return defKey;
	}

	public void setDefKey(String defKey) {
		this.defKey = defKey;
	}

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}
}
