/*
 * Common String primary key and creation time for all entities. BaseRepository.saveOrUpdate
 * assigns both on insert and keeps createTime on update; the database generates neither.
 */
package com.lc.ibps.bpmn.persistence.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * @类名：BasePo 实体基类：主键和创建时间
 */
@MappedSuperclass
public abstract class BasePo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@ApiModelProperty("主键")
	private String id;

	@ApiModelProperty("创建时间")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
