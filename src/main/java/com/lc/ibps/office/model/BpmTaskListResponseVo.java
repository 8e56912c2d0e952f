/*
 * Serializable value holder that groups one section's task-list rows with the section's key,
 * display name and total count, filled either by the four-argument constructor or by the empty
 * constructor plus setters; Swagger annotations label each field for API documentation.
 */
package com.lc.ibps.office.model;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskListPo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class BpmTaskListResponseVo implements Serializable {

    /**
     * Keeping this value fixed keeps already serialized instances readable after the class
     * changes.
     */
    private static final long serialVersionUID = -8665631409456165931L;

    @ApiModelProperty(name = "栏目分类")
    private String type;

    @ApiModelProperty(name = "栏目名")
    private String typeName;

    /**
     * Held apart from datas, so it may be null and nothing here keeps it equal to datas.size().
     */
    @ApiModelProperty(name = "栏目相关清单总数")
    private Integer typeTotalCount;

    @ApiModelProperty(name = "清单数据")
    private List<BpmTaskListPo> datas;


    public BpmTaskListResponseVo() {
    }

    public BpmTaskListResponseVo(String type, String typeName, Integer typeTotalCount, List<BpmTaskListPo> datas) {
        this.type = type;
        this.typeName = typeName;
        this.typeTotalCount = typeTotalCount;
        this.datas = datas;
    }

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

    public Integer getTypeTotalCount() {
        return typeTotalCount;
    }

    public void setTypeTotalCount(Integer typeTotalCount) {
        this.typeTotalCount = typeTotalCount;
    }

    public List<BpmTaskListPo> getDatas() {
        return datas;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getDatas.
     */
    public void setDatas(List<BpmTaskListPo> datas) {
        this.datas = datas;
    }
}
