/*
 * A business record's form data, stored as JSON text under a form key; instances refer to it by id
 * through bizKey.
 */
package com.lc.ibps.bpmn.persistence.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @类名：BusDataPo 业务表单数据，与流程实例分开保存，可先于实例存在
 */
@Entity
@Table(name = "ibps_bus_data")
@ApiModel("业务表单数据")
public class BusDataPo extends BasePo {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("表单KEY")
	private String formKey;

	/**
	 * saveData writes "{}" rather than null when a new record gets no data.
	 */
	@Column(length = 100000)
	@ApiModelProperty("表单数据JSON")
	private String data;

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
