/*
 * Request body for starting a process from business data. It carries the process definition key,
 * the form key, the business record id and the record contents as JSON text. It is a plain mutable
 * holder with no checks, so any field may arrive null.
 */
package com.lc.ibps.bpmn.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @类名：BusDataStartVo 业务数据发起流程请求数据对象
 */
@ApiModel("业务数据发起流程请求数据对象")
public class BusDataStartVo {

	@ApiModelProperty("流程定义标识")
	private String defKey;

	@ApiModelProperty("表单标识")
	private String formKey;

	@ApiModelProperty("业务数据id，为空时新建数据")
	private String pk;

	@ApiModelProperty("业务数据JSON")
	private String data;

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

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
