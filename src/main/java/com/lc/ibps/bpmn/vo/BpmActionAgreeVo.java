/*
 * Request body for the "agree" action on a workflow task, adding opinion, form data, next-step
 * executors, an optimistic-lock version, a target node and add-sign or inform settings to the
 * fields of BpmActionBaseVo. It holds no logic; each field is read and written through a plain
 * getter and setter. The action name starts as the AGREE key but can be overwritten, so one
 * instance may carry another action type.
 */
package com.lc.ibps.bpmn.vo;

import com.lc.ibps.bpmn.api.constant.NodeStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * @类名：BpmActionAgreeVo 流程动作-同意动作参数对象
 */
@ApiModel("流程动作-同意动作参数对象")
public class BpmActionAgreeVo extends BpmActionBaseVo {
    /**
     * Pinned value for Java serialization, which this class can take part in through its
     * serialVersionUID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Hidden from the generated API docs; it starts as the AGREE key of NodeStatus, so a client
     * that omits it still sends an agree action.
     */
    @ApiModelProperty(value = "流程动作类型", example = "可选值：agree/oppose/abandon/reject/rejectToStart/rejectToPrevious/custom。", hidden = true)
    protected String actionName = NodeStatus.AGREE.getKey();
    @ApiModelProperty("意见")
    protected String opinion;
    /**
     * Form values as one JSON string, kept unparsed here.
     */
    @ApiModelProperty(value = "表单数据", example = "表单提交的JSON格式数据，可以在表单预览界面找到对应格式。")
    protected String data;
    /**
     * JSON array string with one entry per node, each listing executors by id, name and type, with
     * groupType required when type is party.
     */
    @ApiModelProperty(value = "下一步执行人数据", example = "[{\"nodeId\":\"userTask1\", \"executors\":[{\"id\":\"1\", \"name\":\"管理员\", \"type\":\"employee/party\", \"groupType\":\"org/role/position/group(当type值=party时必填)\"}]}]")
    protected String nodeUsers;
    /**
     * Starts at 0 when not sent; carries the form data version for an optimistic-lock check.
     */
    @ApiModelProperty("表单数据版本-乐观锁")
    protected int version = 0;
    @ApiModelProperty("下一个节点ID")
    protected String destination;
    @ApiModelProperty("会签直接处理标识")
    protected String directHandlerSign;
    /**
     * Free-form key/value map; its keys are not checked here, and an empty JSON object maps to an
     * empty map.
     */
    @ApiModelProperty(value = "加签设置数据", example = "{}")
    protected Map<String, Object> addSignatureSetting;
    @ApiModelProperty(value = "知会设置数据", example = "{}")
    protected Map<String, Object> informSetting;
    @ApiModelProperty("加签/知会流程图xml")
    protected String flowDiagramXml;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getData() {
        return data;
    }

    /**
     * The parameter is named busData but the value is stored in the data field, so JSON binding
     * through this setter uses the property name data.
     */
    public void setData(String busData) {
        this.data = busData;
    }

    public String getNodeUsers() {
        return nodeUsers;
    }

    public void setNodeUsers(String nodeUsers) {
        this.nodeUsers = nodeUsers;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDirectHandlerSign() {
        return directHandlerSign;
    }

    public void setDirectHandlerSign(String directHandlerSign) {
        this.directHandlerSign = directHandlerSign;
    }

    public Map<String, Object> getAddSignatureSetting() {
        return addSignatureSetting;
    }

    public void setAddSignatureSetting(Map<String, Object> addSignatureSetting) {
        this.addSignatureSetting = addSignatureSetting;
    }

    public Map<String, Object> getInformSetting() {
        return informSetting;
    }

    public void setInformSetting(Map<String, Object> informSetting) {
        this.informSetting = informSetting;
    }

    public String getFlowDiagramXml() {
        return flowDiagramXml;
    }

    public void setFlowDiagramXml(String flowDiagramXml) {
        this.flowDiagramXml = flowDiagramXml;
    }
}
