/*
 * Request body for fetching a process diagram, naming the target by instance, definition,
 * definition key, business key or task id. Two flags change how the request is handled: one allows
 * an empty instance id, the other asks that no original diagram be returned after an error. It
 * holds no logic; each field has a plain getter and setter.
 */
package com.lc.ibps.bpmn.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @类名：BpmFlowImageXmlVo 流程图请求数据对象
 */
@ApiModel("流程图请求数据对象")
public class BpmFlowImageXmlVo {
    @ApiModelProperty("流程实例Id")
    private String instId;

    @ApiModelProperty("流程定义Id")
    private String defId;

    @ApiModelProperty("流程定义key")
    private String defKey;

    @ApiModelProperty("业务key")
    private String bizKey;

    @ApiModelProperty("任务Id")
    private String taskId;

    /**
     * Primitive boolean, so it is false when the request omits it and can never be null.
     */
    @ApiModelProperty("是否忽略实例ID为空")
    private boolean ignoreInstIdNull;

    /**
     * Add-sign settings as a raw string, unlike the Map used by BpmActionAgreeVo, so any JSON in
     * it must be parsed by the reader.
     */
    @ApiModelProperty("加签设置数据")
    private String addSignatureSetting;

    /**
     * Inform settings, also a raw string that the reader must parse.
     */
    @ApiModelProperty("知会设置数据")
    private String informSetting;

    /**
     * Defaults to false, so an error still yields the original diagram unless the caller sets
     * this.
     */
    @ApiModelProperty("是否报错后不返回原流程图")
    private boolean ignoreOrigin = false;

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

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public boolean isIgnoreInstIdNull() {
        return ignoreInstIdNull;
    }

    public void setIgnoreInstIdNull(boolean ignoreInstIdNull) {
        this.ignoreInstIdNull = ignoreInstIdNull;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public String getAddSignatureSetting() {
        return addSignatureSetting;
    }

    public void setAddSignatureSetting(String addSignatureSetting) {
        this.addSignatureSetting = addSignatureSetting;
    }

    public String getInformSetting() {
        return informSetting;
    }

    public void setInformSetting(String informSetting) {
        this.informSetting = informSetting;
    }

    public boolean isIgnoreOrigin() {
        return ignoreOrigin;
    }

    public void setIgnoreOrigin(boolean ignoreOrigin) {
        this.ignoreOrigin = ignoreOrigin;
    }
}
