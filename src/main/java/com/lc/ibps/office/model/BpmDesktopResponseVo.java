/*
 * Read-only summary of one process definition's tasks for the desktop view. BpmReceivedProvider
 * builds one for each definition. type holds the definition key, typeName its name, typeTotalCount
 * the number of tasks in that group, and datas the tasks that DesktopGroups.first selects. Values
 * are set only in the constructor, because there are no setters.
 */
package com.lc.ibps.office.model;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 桌面待办信息：一个流程定义一项，含流程名、任务总数和该流程的任务。
 */
public class BpmDesktopResponseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(name = "栏目分类")
    private String type;

    @ApiModelProperty(name = "栏目名")
    private String typeName;

    @ApiModelProperty(name = "栏目相关任务总数")
    private Integer typeTotalCount;

    @ApiModelProperty(name = "任务数据")
    private List<BpmTaskPo> datas;

    public BpmDesktopResponseVo(String type, String typeName, Integer typeTotalCount, List<BpmTaskPo> datas) {
        this.type = type;
        this.typeName = typeName;
        this.typeTotalCount = typeTotalCount;
        this.datas = datas;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getTypeTotalCount() {
        return typeTotalCount;
    }

    public List<BpmTaskPo> getDatas() {
        return datas;
    }
}
