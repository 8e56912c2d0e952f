package com.lc.ibps.bpmn.api;

import com.lc.ibps.bpmn.api.model.inst.IBpmProcInst;
import com.lc.ibps.bpmn.api.model.task.IBpmTaskApproval;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.persistence.model.FlowHistoryVo;
import com.lc.ibps.bpmn.vo.BpmFlowImageXmlVo;
import com.lc.ibps.bpmn.vo.BusDataStartVo;
import com.lc.ibps.bpmn.vo.SubDefDataStartVo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/bpm/instance")
@RestController
public interface IBpmInstService {

	/**
	 * <pre>
	 * 根据条件查询实例
	 * <b>URL：</b>/bpm/instance/query POST
	 * <b>参数：</b>
	 * {
	 * 	"page":{"pageNo":1,"pageSize":15},
	 * 	"sorter":[],
	 * 	"params":{},
	 * }
	 * page 分页对象，查全部数据时候可为null
	 * sort 排序对象，不需要排序则放null
	 * params 为查询条件，是一个map，其中key除sort规定的字段外，其他的需要采用匈牙利命名法
	 *</pre>
	 *
	 * @param request
	 * @return
	 * <pre>
	 * 	{"success":"true","message":"操作成功！","data":
	 * 		{"totalCount":"结果总数","pageLimit":"每页记录数","pageNo":"页码","pageIndex":"页索引","totalPages":"总页数",
	 * 			data:[{
	 * 						subject:xxx,
	 * 						actInstId:xxx
	 * 					},......
	 * 			]}
	 * 	}
	 * </pre>
	 */
	@RequestMapping(value="/query", method = RequestMethod.POST)
	APIResult<APIPageList<BpmInstPo>> query(@RequestBody(required = true)APIRequest request);

	/**
	 * <pre>
	 * 根据实例ID加载对应的实例
	 * <b>URL：</b>/bpm/instance/get GET
	 * <b>参数：</b>
	 * id: 流程实例ID
	 * </pre>
	 * @param id
	 * @return
	 */
	@RequestMapping(value="/get", method = RequestMethod.GET)
	APIResult<BpmInstPo> get(@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.id}") @RequestParam(name = "id", required = true) String id);

	/**
	 * <pre>
	 * <b>描述</b>草稿保存表单数据
	 * <b>URL</b>：/bpm/instance/saveDraft
	 * <b>参数：</b>
	 *   businessData 业务表单数据
     *   actDefId 流程定义ID
     *   id 流程实例ID
     *   actInstId 执行流实例ID
	 * </pre>
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/saveDraft", method = RequestMethod.POST)
	APIResult<Void> saveDraft(@RequestBody(required = true)APIRequest request);

	/**
	 * <pre>
	 * <b>描述</b>草稿保存表单数据，异步
	 * <b>URL</b>：/bpm/instance/saveDraft/async
	 * <b>参数：</b>
	 *   businessData 业务表单数据
     *   actDefId 流程定义ID
     *   id 流程实例ID
     *   actInstId 执行流实例ID
	 * </pre>
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/saveDraft/async", method = RequestMethod.POST)
	APIResult<Void> saveDraftAsync(@RequestBody(required = true)APIRequest request);

	/**
	 * <pre>
	 * 根据实例ID删除对应的实例，用逗号隔开
	 * <b>URL：</b>/bpm/instance/remove POST
	 * <b>参数：</b>
	 * ids: 流程实例ID，多个用逗号隔开
	 * </pre>
	 * @param ids
	 * @return
	 */
	@RequestMapping(value="/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@NotEmpty(message = "{com.lc.ibps.bpmn.public.instance.ids}") @RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * <pre>
	 * 获取启动表单URL和表单数据模型
	 * <b>URL:</b>/bpm/instance/toStart POST
	 * <b>参数：</b>
	 * defId: 流程定义ID，非必填
	 * defKey: 流程定义KEY，必填
	 * proInstId: 本地流程实例ID，非必填
	 * </pre>
	 * @param defId 流程定义ID
	 * @param defKey 流程定义KEY
	 * @param proInstId 本地流程实例ID
	 * @return
	 * <pre>
	 * 	{"success":"true","message":"操作成功！","data":
	 * 		{"formKey":"",
	 * 		"formData":{}}
	 *   }
	 * </pre>
	 */
	@RequestMapping(value="/toStart", method = RequestMethod.POST)
	APIResult<Map<String, Object>> toStart(@RequestParam(name = "defId", required = false) String defId, @NotBlank(message = "{com.lc.ibps.bpmn.provider.public.defKey}") @RequestParam(name = "defKey", required = true) String defKey, @RequestParam(name = "proInstId", required = false)String proInstId);


	/**
	 * <pre>
	 * <b>描述</b>启动流程
	 * <b>URL :</b>/bpm/instance/start POST
	 * <b>参数：</b>
	 * dataId: 数据ID
	 * defKey: 流程定义Key
	 * formKey: 表单key
	 * formData: 表单数据对象，Map数据，其中主表和从表字段和数据库表字段对应，栏目名采用匈牙利命名法。子表以子表对象名,list形式。
	 * 			 如：子表名 involvedperson (数据库名:ibps_fm_associatedperson),下方是对应格式：
	 * 			 { "involvedperson":[
	 * 			 		{"pk_id":"ad645e69cdf845a4a3f297ef9f75dbe4",
	 * 			 		 "name":"张三"},
	 * 			 	  	...],
	 * 			 	"test1":"测试1",
	 *				"test2":"测试2",
	 *				"add":"测试3",
	 *				"tests":"测试4",
	 *            }
	 * </pre>
	 * @return APIResult<Void>
	 */
	@RequestMapping(value="/start", method = RequestMethod.POST)
	APIResult<Void> start(@RequestBody(required = true)APIRequest request);

	/**
	 * <pre>
	 * <b>描述</b>异步启动流程
	 * <b>URL :</b>/bpm/instance/start/async POST
	 * <b>参数：</b>
	 * dataId: 数据ID
	 * defKey: 流程定义Key
	 * formKey: 表单key
	 * formData: 表单数据对象，Map数据，其中主表和从表字段和数据库表字段对应，栏目名采用匈牙利命名法。子表以子表对象名,list形式。
	 * 			 如：子表名 involvedperson (数据库名:ibps_fm_associatedperson),下方是对应格式：
	 * 			 { "involvedperson":[
	 * 			 		{"pk_id":"ad645e69cdf845a4a3f297ef9f75dbe4",
	 * 			 		 "name":"张三"},
	 * 			 	  	...],
	 * 			 	"test1":"测试1",
	 *				"test2":"测试2",
	 *				"add":"测试3",
	 *				"tests":"测试4",
	 *            }
	 * </pre>
	 * @return APIResult<Void>
	 */
	@RequestMapping(value="/start/async", method = RequestMethod.POST)
	APIResult<Void> startAsync(@RequestBody(required = true)APIRequest request);

	/**
	 * <pre>
	 * <b>描述</b>获取表单数据数据模型
	 * <b>URL : </b>/bpm/instance/getFormData GET
	 * <b>参数：</b>
	 * defId: 流程定义ID
	 * proInstId: 本地流程实例ID
	 * copy: 默认是false
	 * </pre>
	 *
	 * @param defId
	 * @param proInstId
	 * @param copy
	 * @return
	 */
	@RequestMapping(value= "getFormData", method = RequestMethod.GET)
	APIResult<Map<String, Object>> getFormData(@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.defId}") @RequestParam(name = "defId", required = true) String defId, @RequestParam(name = "proInstId", required = false) String proInstId, @RequestParam(name = "copy", required = false, defaultValue = "false") boolean copy);

	/**
	 * <pre>
	 * <b>描述</b>流程实例表单信息
	 * <b>URL : </b>/bpm/instance/instFormInfo GET
	 * <b>参数：</b>
	 * instId:流程实例ID
	 * </pre>
	 *
	 * @param instId
	 * @return
	 */
	@RequestMapping(value = "instFormInfo", method = RequestMethod.GET)
	APIResult<Map<String, Object>> instFormInfo(@NotBlank(message = "{com.lc.ibps.bpmn.provider.BpmInstProvider.instFormInfo.instId}") @RequestParam(name = "instId", required = true) String instId);

	/**
	 * <pre>
	 * <b>描述</b>获取加签人列表
	 * <b>URL :</b>/bpm/instance/flowHistorySign GET
	 * <b>参数：</b>
	 * batch: 批次
	 * </pre>
	 * @param batch
	 * @return
	 */
	@RequestMapping(value = "flowHistorySign", method = RequestMethod.GET)
	APIResult<List<IBpmTaskApproval>> flowHistorySign(@NotBlank(message = "{com.lc.ibps.bpmn.provider.BpmInstProvider.flowHistorySign.batch}") @RequestParam(name = "batch", required = true) String batch);

	/**
	 * <pre>
	 * <b>描述</b>获取子流程信息
	 * <b>URL :</b>/bpm/instance/flowHistoryCallSub GET
	 * <b>参数：</b>
	 * instId:流程实例ID
	 * nodeId: 节点ID
	 * </pre>
	 *
	 * @param instId
	 * @param nodeId
	 * @return
	 */
	@RequestMapping(value = "flowHistoryCallSub", method = RequestMethod.GET)
	APIResult<List<List<IBpmTaskApproval>>> flowHistoryCallSub(@NotBlank(message = "{com.lc.ibps.bpmn.provider.BpmInstProvider.instFormInfo.instId}") @RequestParam(name = "instId", required = true) String instId, @NotBlank(message = "{com.lc.ibps.bpmn.provider.public.nodeId}") @RequestParam(name = "nodeId", required = true) String nodeId);

	/**
	 * <pre>
	 * <b>描述:</b>获取流程图数据
	 * <b>URL:</b>/bpm/instance/flowImage GET
	 * <b>参数：</b>
	 * id: 流程实例ID
	 * defKey: defKey
	 * bizKey: bizKey
	 *
	 * </pre>
	 * @param id
	 * @param defKey
	 * @param bizKey
	 * @return
	 */
	@RequestMapping(value = "flowImage", method = RequestMethod.GET)
	APIResult<Map<String, Object>> flowImage(@RequestParam(name = "id", required = false) String id,
			@RequestParam(name = "defKey", required = false) String defKey,
			@RequestParam(name = "bizKey", required = false) String bizKey);

	/**
	 * <pre>
	 * <b>描述:</b>获取流程图数据
	 * <b>URL:</b>/bpm/instance/flowImageXml GET
	 * <b>参数：</b>
	 * instId:流程实例ID
	 * defId:流程定义ID
	 * defKey: defKey
	 * bizKey: bizKey
	 * taskId:任务ID
	 * ignoreInstIdNull: 默认是false
	 * </pre>
	 * @param instId
	 * @param defId
	 * @param defKey
	 * @param bizKey
	 * @param taskId
	 * @param ignoreInstIdNull
	 * @return
	 */
	@RequestMapping(value = "flowImageXml", method = RequestMethod.GET)
	APIResult<Map<String, Object>> flowImageXml(
			@RequestParam(name = "instId", required = false) String instId,
			@RequestParam(name = "defId", required = false) String defId,
			@RequestParam(name = "defKey", required = false) String defKey,
			@RequestParam(name = "bizKey", required = false) String bizKey,
			@RequestParam(name = "taskId", required = false) String taskId,
			@RequestParam(name = "ignoreInstIdNull", required = false, defaultValue = "false") boolean ignoreInstIdNull);

	/**
	 * 根据流程定义KEY和业务主键获取流程实例
	 */
	@RequestMapping(value = "getByDefKeyBizKey", method = RequestMethod.GET)
	APIResult<IBpmProcInst> getByDefKeyBizKey(@RequestParam(name = "defKey", required = false) String defKey, @RequestParam(name = "bizKey", required = false) String bizKey);

	/**
	 * <pre>
	 * <b>描述:</b>获取当前任务的actionStatus，用于流程中状态的展示。
	 * <b>URL:</b>/bpm/instance/getActionStatus GET
	 * <b>参数：</b>
	 * bizKey:业务数据主键
	 * </pre>
	 * @param bizKey
	 * @return
	 */
	@RequestMapping(value = "getActionStatus", method = RequestMethod.GET)
	APIResult<String> getActionStatus(@NotBlank(message = "{com.lc.ibps.bpmn.provider.BpmInstProvider.flowImage.bizKey}") @RequestParam(name = "bizKey", required = true) String bizKey);

	/**
	 * <pre>
	 * <b>描述:</b> 从列表中发起流程
	 * <b>URL:</b>/bpm/instance/startFlowFromList POST
	 *
	 * <b>参数:</b>
	 * ids:数据由逗号分割
	 * formKey:表单key
	 * defKey:流程定义key
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromList", method = RequestMethod.POST)
	APIResult<String> startFlowFromList(@NotEmpty(message = "{com.lc.ibps.form.ids}") @RequestParam(name = "ids", required = true) String[] ids,
														@NotBlank(message = "{com.lc.ibps.form.formKey}") @RequestParam(name = "formKey", required = true) String formKey,
														@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.defKey}") @RequestParam(name = "defKey", required = true) String defKey);
	/**
	 * <pre>
	 * <b>描述:</b> 从列表中发起流程  新接口
	 * <b>URL:</b>/bpm/instance/startFlowFromList/request POST
	 *
	 * <b>参数:</b>
	 * BusDataStartVo
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromList/request", method = RequestMethod.POST)
	APIResult<String> startFlowFromListByRequest(@RequestBody(required = true) APIRequest request);

	/**
	 * <pre>
	 * <b>描述:</b> 列表中数据进入启动流程
	 * <b>URL:</b>/bpm/instance/startFlowFromList/async POST
	 *
	 * <b>参数:</b>
	 * ids:数据由逗号分割
	 * formKey:表单key
	 * defKey:流程定义key
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromList/async", method = RequestMethod.POST)
	APIResult<String> startFlowFromListAsync(@NotEmpty(message = "{com.lc.ibps.form.ids}") @RequestParam(name = "ids", required = true) String[] ids,
														@NotBlank(message = "{com.lc.ibps.form.formKey}") @RequestParam(name = "formKey", required = true) String formKey,
														@NotBlank(message = "{com.lc.ibps.bpmn.provider.public.defKey}") @RequestParam(name = "defKey", required = true) String defKey);

	/**
	 * <pre>
	 * <b>描述:</b> 列表中数据进入启动流程  新接口
	 * <b>URL:</b>/bpm/instance/startFlowFromList/request/async POST
	 *
	 * <b>参数:</b>
	 * BusDataStartVo
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromList/request/async", method = RequestMethod.POST)
	APIResult<String> startFlowFromListByRequestAsync(@RequestBody(required = true) APIRequest request);

	/**
	 * <pre>
	 * <b>描述:</b> 从数据编辑中发起流程  新接口
	 * <b>URL:</b>/bpm/instance/startFlowFromEdit POST
	 *
	 * <b>参数:</b>
	 * BusDataStartVo
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromEdit", method = RequestMethod.POST)
	APIResult<String> startFlowFromEdit(@RequestBody(required = true) BusDataStartVo busDataStartVo);

	/**
	 * <pre>
	 * <b>描述:</b> 从数据编辑中发起流程  新接口
	 * <b>URL:</b>/bpm/instance/startFlowFromEdit/request POST
	 *
	 * <b>参数:</b>
	 * BusinessObject
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromEdit/request", method = RequestMethod.POST)
	APIResult<String> startFlowFromEditByRequest(@RequestBody(required = true) APIRequest request);

	/**
	 * <pre>
	 * <b>描述:</b> 从数据编辑中发起流程  异步接口
	 * <b>URL:</b>/bpm/instance/startFlowFromEdit/async POST
	 *
	 * <b>参数:</b>
	 * BusDataStartVo
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromEdit/async", method = RequestMethod.POST)
	APIResult<String> startFlowFromEditAsync(@RequestBody(required = true) BusDataStartVo busDataStartVo);

	/**
	 * <pre>
	 * <b>描述:</b> 从数据编辑中发起流程  异步接口
	 * <b>URL:</b>/bpm/instance/startFlowFromEdit/request/async POST
	 *
	 * <b>参数:</b>
	 * BusinessObject
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startFlowFromEdit/request/async", method = RequestMethod.POST)
	APIResult<String> startFlowFromEditByRequestAsync(@RequestBody(required = true) APIRequest request);

	/**
	 * <pre>
	 * <b>描述:</b> 根据流程实例id和选的节点获取节点审批人
	 * <b>URL:</b>/bpm/instance/flowHistoryAndOpinion POST
	 *
	 * <b>参数:</b>
	 * FlowHistoryVo
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/flowHistoryAndOpinion", method = RequestMethod.POST)
	APIResult<Map<String, Object>> flowHistoryAndOpinion(@RequestBody(required = true) @Valid FlowHistoryVo flowHistoryVo);

	/**
	 * <pre>
	 * <b>描述:</b> 发起子流程
	 * <b>URL:</b>/bpm/instance/startSubDefDataList POST
	 *
	 * <b>参数:</b>
	 * List<SubDefDataStartVo>
	 * </pre>
	 *
	 */
	@RequestMapping(value = "/startSubDefDataList", method = RequestMethod.POST)
	APIResult<String> startSubDefDataList(@RequestBody(required = true) List<SubDefDataStartVo> subDefDataStartVos);

	/**
	 * <pre>
	 * <b>描述:</b> 流程预览获取数据
	 * <b>URL:</b>/bpm/instance/flowImageXml4Preview POST
	 *
	 * <b>参数:</b>
	 * BpmFlowImageXmlVo
	 * </pre>
	 *
	 */
	@RequestMapping(value = "flowImageXml4Preview", method = RequestMethod.POST)
	APIResult<Map<String, Object>> flowImageXml4Preview(@RequestBody(required = true) BpmFlowImageXmlVo bpmFlowImageXmlVo);
}
