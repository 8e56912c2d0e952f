/*
 * Instance service over the BPMN definitions held by BpmDefinitions and the instance, task,
 * approval and form data repositories. Every start path ends in the private start, which saves the
 * form data, saves the instance as running, writes a start approval and walks the model from the
 * start event, creating tasks and child instances. Drafts are draft-status instances that are
 * later started the same way. The async variants hand work to the task executor and call back
 * through self.
 */
package com.lc.ibps.bpmn.provider;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.bpmn.api.IBpmInstService;
import com.lc.ibps.bpmn.api.constant.NodeStatus;
import com.lc.ibps.bpmn.api.model.inst.IBpmProcInst;
import com.lc.ibps.bpmn.api.model.task.IBpmTaskApproval;
import com.lc.ibps.bpmn.persistence.dao.BpmApproveRepository;
import com.lc.ibps.bpmn.persistence.dao.BpmInstRepository;
import com.lc.ibps.bpmn.persistence.dao.BpmTaskRepository;
import com.lc.ibps.bpmn.persistence.dao.BusDataRepository;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;
import com.lc.ibps.bpmn.persistence.entity.BusDataPo;
import com.lc.ibps.bpmn.persistence.model.FlowHistoryVo;
import com.lc.ibps.bpmn.vo.BpmFlowImageXmlVo;
import com.lc.ibps.bpmn.vo.BusDataStartVo;
import com.lc.ibps.bpmn.vo.SubDefDataStartVo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.stubs.CurrentUser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.flowable.bpmn.converter.BpmnXMLConverter;
import org.flowable.bpmn.model.BpmnModel;
import org.flowable.bpmn.model.CallActivity;
import org.flowable.bpmn.model.FlowElement;
import org.flowable.bpmn.model.FlowNode;
import org.flowable.bpmn.model.Process;
import org.flowable.bpmn.model.SequenceFlow;
import org.flowable.bpmn.model.UserTask;
import org.flowable.image.impl.DefaultProcessDiagramGenerator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 流程实例服务：启动、草稿、表单、审批历史和流程图
 */
@Service
@Transactional
public class BpmInstProvider implements IBpmInstService {

	private static final String DRAFT = "draft";
	private static final String RUNNING = "running";
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Autowired
	private BpmDefinitions bpmDefinitions;
	@Autowired
	private BpmInstRepository bpmInstRepository;
	@Autowired
	private BpmTaskRepository bpmTaskRepository;
	@Autowired
	private BpmApproveRepository bpmApproveRepository;
	@Autowired
	private BusDataRepository busDataRepository;
	@Autowired
	private TaskExecutor taskExecutor;
	/**
	 * 经代理调用自身，异步和转发的调用也有事务和参数校验
	 */
	@Lazy
	@Autowired
	private IBpmInstService self;

	@Override
	public APIResult<APIPageList<BpmInstPo>> query(APIRequest request) {
		// A null condition leaves only the request's own param filters.
		return new APIResult<>(bpmInstRepository.query(request, null));
	}

	@Override
	public APIResult<BpmInstPo> get(String id) {
		return new APIResult<>(bpmInstRepository.get(id));
	}

	@Override
	public APIResult<Void> saveDraft(APIRequest request) {
		String id = request.getParam("id");
		// An id means an existing instance that must still be a draft. Otherwise a new instance is
		// built from the definitions id in actDefId, with the current user as creator.
		BpmInstPo inst = StringUtils.hasText(id) ? getDraft(id) : newInst(bpmDefinitions.getKeyById(request.getParam("actDefId")), CurrentUser.getId());
		// Reuses the draft's data record if it has one; a null businessData keeps that record's
		// data. The saved record's id becomes bizKey.
		inst.setBizKey(saveData(inst.getBizKey(), inst.getFormKey(), request.getParam("businessData")).getId());
		inst.setStatus(DRAFT);
		bpmInstRepository.saveOrUpdate(inst);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> saveDraftAsync(APIRequest request) {
		return async(() -> self.saveDraft(request));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		// Deletes the instance's task rows first, then the instance; approvals and form data stay.
		// An unknown id throws and undoes the deletions already made for earlier ids.
		for (String id : ids) {
			bpmTaskRepository.deleteAll(bpmTaskRepository.findByProcInstId(id));
			bpmInstRepository.delete(bpmInstRepository.get(id));
		}
		return new APIResult<>();
	}

	@Override
	public APIResult<Map<String, Object>> toStart(String defId, String defKey, String proInstId) {
		// Without an instance id, an unsaved instance is built from defKey only to read its form
		// key, so formData is empty.
		return new APIResult<>(getForm(StringUtils.hasText(proInstId) ? bpmInstRepository.get(proInstId) : newInst(defKey, null), false));
	}

	@Override
	public APIResult<Void> start(APIRequest request) {
		String id = request.getParam("id");
		// Restarting a draft keeps its data record; a null formData leaves the saved data
		// unchanged.
		if (StringUtils.hasText(id)) {
			BpmInstPo draft = getDraft(id);
			start(draft, draft.getBizKey(), request.getParam("formData"), null, null);
		} else {
			// dataId names an existing data record to start from, or is empty so that a new record
			// is created from formData.
			startData(request.getParam("defKey"), request.getParam("formKey"), request.getParam("dataId"), request.getParam("formData"));
		}
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> startAsync(APIRequest request) {
		return async(() -> self.start(request));
	}

	@Override
	public APIResult<Map<String, Object>> getFormData(String defId, String proInstId, boolean copy) {
		// Resolves the definition by defId; with copy true, the record id is left out so the form
		// can be saved as new data.
		return new APIResult<>(getForm(StringUtils.hasText(proInstId) ? bpmInstRepository.get(proInstId) : newInst(bpmDefinitions.getKeyById(defId), null), copy));
	}

	@Override
	public APIResult<Map<String, Object>> instFormInfo(String instId) {
		BpmInstPo inst = bpmInstRepository.get(instId);
		Map<String, Object> form = getForm(inst, false);
		form.put("inst", inst);
		return new APIResult<>(form);
	}

	@Override
	public APIResult<List<IBpmTaskApproval>> flowHistorySign(String batch) {
		return new APIResult<>(new ArrayList<>(bpmApproveRepository.findByBatchOrderByCreateTime(batch)));
	}

	@Override
	public APIResult<List<List<IBpmTaskApproval>>> flowHistoryCallSub(String instId, String nodeId) {
		// One list per child instance started at this node, oldest child first; no child gives an
		// empty list.
		return new APIResult<>(bpmInstRepository.findByParentInstIdAndParentNodeIdOrderByCreateTime(instId, nodeId).stream()
				.map(sub -> new ArrayList<IBpmTaskApproval>(bpmApproveRepository.findByProcInstIdOrderByCreateTime(sub.getId())))
				.collect(Collectors.toList()));
	}

	@Override
	public APIResult<Map<String, Object>> flowImage(String id, String defKey, String bizKey) {
		// An id finds the instance directly; otherwise the newest instance for defKey and bizKey
		// is used. No match throws.
		BpmInstPo inst = findInst(id, null, defKey, bizKey, true);
		// Nodes with open tasks are highlighted on the image; no sequence flows are.
		List<String> openNodes = bpmTaskRepository.findByProcInstId(inst.getId()).stream().map(BpmTaskPo::getNodeId).collect(Collectors.toList());
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("instId", inst.getId());
		result.put("defId", inst.getDefId());
		try (InputStream png = new DefaultProcessDiagramGenerator().generateDiagram(bpmDefinitions.getModel(inst.getDefKey()), "png", openNodes, List.of(), false)) {
			// The PNG bytes are returned as a Base64 string under image; the try block closes the
			// stream.
			result.put("image", Base64.getEncoder().encodeToString(png.readAllBytes()));
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return new APIResult<>(result);
	}

	@Override
	public APIResult<Map<String, Object>> flowImageXml(String instId, String defId, String defKey, String bizKey, String taskId, boolean ignoreInstIdNull) {
		// With ignoreInstIdNull true, a missing instance is allowed: the result is the bare
		// definition XML and an empty nodeStatus.
		BpmInstPo inst = findInst(instId, taskId, defKey, bizKey, !ignoreInstIdNull);
		Map<String, String> nodeStatus = new LinkedHashMap<>();
		Map<String, Object> result = new LinkedHashMap<>();
		if (inst == null) {
			result.put("bpmnXml", bpmDefinitions.getXml(StringUtils.hasText(defId) ? bpmDefinitions.getKeyById(defId) : defKey));
		} else {
			result.put("bpmnXml", bpmDefinitions.getXml(inst.getDefKey()));
			// Approvals arrive oldest first, so a node with several records ends with its latest
			// status.
			bpmApproveRepository.findByProcInstIdOrderByCreateTime(inst.getId()).forEach(approve -> nodeStatus.put(approve.getNodeId(), approve.getStatus()));
			// Open tasks are applied last and override any approval. Example: a node with an agree
			// record and an open task reports pending.
			bpmTaskRepository.findByProcInstId(inst.getId()).forEach(task -> nodeStatus.put(task.getNodeId(), NodeStatus.PENDING.getKey()));
		}
		result.put("nodeStatus", nodeStatus);
		return new APIResult<>(result);
	}

	@Override
	public APIResult<IBpmProcInst> getByDefKeyBizKey(String defKey, String bizKey) {
		return new APIResult<>(findInst(null, null, defKey, bizKey, true));
	}

	@Override
	public APIResult<String> getActionStatus(String bizKey) {
		BpmInstPo inst = bpmInstRepository.findFirstByBizKeyOrderByCreateTimeDesc(bizKey);
		if (inst == null) {
			throw new IllegalArgumentException("流程实例不存在：" + bizKey);
		}
		List<BpmApprovePo> approves = bpmApproveRepository.findByProcInstIdOrderByCreateTime(inst.getId());
		// A started instance always has its start record, so null comes only from instances
		// without approvals, such as drafts.
		return new APIResult<>(approves.isEmpty() ? null : approves.get(approves.size() - 1).getStatus());
	}

	@Override
	public APIResult<String> startFlowFromList(String[] ids, String formKey, String defKey) {
		List<String> instIds = new ArrayList<>();
		for (String id : ids) {
			// formKey must not be null. A record of another form throws, and the transaction
			// undoes the instances already started.
			if (!formKey.equals(busDataRepository.get(id).getFormKey())) {
				throw new IllegalArgumentException("业务数据不属于表单" + formKey + "：" + id);
			}
			instIds.add(startData(defKey, formKey, id, null));
		}
		return new APIResult<>(String.join(",", instIds));
	}

	@Override
	public APIResult<String> startFlowFromListByRequest(APIRequest request) {
		// A missing ids parameter gives an empty array, so nothing starts and the result is empty.
		return self.startFlowFromList(StringUtils.commaDelimitedListToStringArray(request.getParam("ids")), request.getParam("formKey"), request.getParam("defKey"));
	}

	@Override
	public APIResult<String> startFlowFromListAsync(String[] ids, String formKey, String defKey) {
		return async(() -> self.startFlowFromList(ids, formKey, defKey));
	}

	@Override
	public APIResult<String> startFlowFromListByRequestAsync(APIRequest request) {
		return async(() -> self.startFlowFromListByRequest(request));
	}

	@Override
	public APIResult<String> startFlowFromEdit(BusDataStartVo busDataStartVo) {
		return new APIResult<>(startData(busDataStartVo.getDefKey(), busDataStartVo.getFormKey(), busDataStartVo.getPk(), busDataStartVo.getData()));
	}

	@Override
	public APIResult<String> startFlowFromEditByRequest(APIRequest request) {
		BusDataStartVo busDataStartVo = new BusDataStartVo();
		busDataStartVo.setDefKey(request.getParam("defKey"));
		busDataStartVo.setFormKey(request.getParam("formKey"));
		busDataStartVo.setPk(request.getParam("pk"));
		busDataStartVo.setData(request.getParam("data"));
		return startFlowFromEdit(busDataStartVo);
	}

	@Override
	public APIResult<String> startFlowFromEditAsync(BusDataStartVo busDataStartVo) {
		return async(() -> self.startFlowFromEdit(busDataStartVo));
	}

	@Override
	public APIResult<String> startFlowFromEditByRequestAsync(APIRequest request) {
		return async(() -> self.startFlowFromEditByRequest(request));
	}

	@Override
	public APIResult<Map<String, Object>> flowHistoryAndOpinion(FlowHistoryVo flowHistoryVo) {
		Map<String, Object> result = new LinkedHashMap<>();
		// Candidates of the open tasks at this node, each listed once, in first-seen order.
		result.put("approvers", bpmTaskRepository.findByProcInstId(flowHistoryVo.getInstId()).stream()
				.filter(task -> task.getNodeId().equals(flowHistoryVo.getNodeId()))
				.flatMap(task -> task.getCandidates().stream()).distinct().collect(Collectors.toList()));
		result.put("opinions", bpmApproveRepository.findByProcInstIdOrderByCreateTime(flowHistoryVo.getInstId()).stream()
				.filter(approve -> approve.getNodeId().equals(flowHistoryVo.getNodeId())).collect(Collectors.toList()));
		return new APIResult<>(result);
	}

	@Override
	public APIResult<String> startSubDefDataList(List<SubDefDataStartVo> subDefDataStartVos) {
		// Each entry starts from its data record as stored. The ids are joined with commas, and an
		// empty list gives an empty string.
		return new APIResult<>(subDefDataStartVos.stream().map(vo -> startData(vo.getDefKey(), vo.getFormKey(), vo.getPk(), null)).collect(Collectors.joining(",")));
	}

	/**
	 * 预览：把加签、知会设置各作为一个用户任务插在其节点之后（节点原有的出线改由新任务发出）。
	 * 设置无法应用时返回原流程图，ignoreOrigin 为 true 时报错。
	 */
	@Override
	public APIResult<Map<String, Object>> flowImageXml4Preview(BpmFlowImageXmlVo vo) {
		// Errors here, such as a missing instance, come before the try and always reach the
		// caller.
		APIResult<Map<String, Object>> result = flowImageXml(vo.getInstId(), vo.getDefId(), vo.getDefKey(), vo.getBizKey(), vo.getTaskId(), vo.isIgnoreInstIdNull());
		try {
			// A fresh parse, so inserting tasks never changes the cached models in BpmDefinitions.
			BpmnModel model = BpmDefinitions.parse((String) result.getData().get("bpmnXml"));
			boolean applied = false;
			// Add-signature is applied before inform. When both name node N with successor X, the
			// result is N, the inform task, the add-signature task, then X.
			for (String setting : new String[] {vo.getAddSignatureSetting(), vo.getInformSetting()}) {
				if (StringUtils.hasText(setting)) {
					insertTask(model.getMainProcess(), MAPPER.readValue(setting, Map.class));
					applied = true;
				}
			}
			// The XML is rewritten only after all settings are applied, so a failure on the second
			// setting discards the first.
			if (applied) {
				result.getData().put("bpmnXml", new String(new BpmnXMLConverter().convertToXML(model), StandardCharsets.UTF_8));
			}
		} catch (RuntimeException | JsonProcessingException e) {
			// Without ignoreOrigin, the error is dropped and the unchanged result is returned.
			if (vo.isIgnoreOrigin()) {
				throw new IllegalArgumentException("流程图设置无法应用：" + e.getMessage());
			}
		}
		return result;
	}

	private void insertTask(Process process, Map<?, ?> setting) {
		// An element that is not a flow node fails the cast, and an unknown id throws below; the
		// caller catches both.
		FlowNode node = (FlowNode) process.getFlowElement((String) setting.get("nodeId"));
		if (node == null) {
			throw new IllegalArgumentException("节点不存在：" + setting.get("nodeId"));
		}
		UserTask task = new UserTask();
		// Example: node task1 in a process of 12 elements gives task1_12. A second insertion
		// there, after two elements were added, gives task1_14.
		task.setId(node.getId() + "_" + process.getFlowElements().size());
		task.setName((String) setting.get("name"));
		// The new task takes over the node's existing outgoing flows as their source.
		node.getOutgoingFlows().forEach(flow -> flow.setSourceRef(task.getId()));
		// The task shares the node's current list object. Replacing the node's list afterwards,
		// rather than clearing it, keeps the task's flows intact.
		task.setOutgoingFlows(node.getOutgoingFlows());
		SequenceFlow flow = new SequenceFlow(node.getId(), task.getId());
		flow.setId(task.getId() + "_flow");
		node.setOutgoingFlows(new ArrayList<>(List.of(flow)));
		process.addFlowElement(task);
		process.addFlowElement(flow);
	}

	private BpmInstPo findInst(String instId, String taskId, String defKey, String bizKey, boolean required) {
		BpmInstPo inst;
		if (StringUtils.hasText(instId)) {
			// Lookup order: instance id, then task id, then the newest instance for defKey and
			// bizKey.
			inst = bpmInstRepository.findById(instId).orElse(null);
		} else if (StringUtils.hasText(taskId)) {
			inst = bpmTaskRepository.findById(taskId).flatMap(task -> bpmInstRepository.findById(task.getProcInstId())).orElse(null);
		} else {
			inst = bpmInstRepository.findFirstByDefKeyAndBizKeyOrderByCreateTimeDesc(defKey, bizKey);
		}
		if (inst == null && required) {
			throw new IllegalArgumentException("流程实例不存在");
		}
		return inst;
	}

	private BpmInstPo getDraft(String id) {
		BpmInstPo inst = bpmInstRepository.get(id);
		// Only drafts pass, so saveDraft and start cannot restart a running instance by its id.
		if (!DRAFT.equals(inst.getStatus())) {
			throw new IllegalArgumentException("流程实例不是草稿：" + id);
		}
		return inst;
	}

	/**
	 * 表单KEY和表单数据（含数据ID；copy 时不含，用于新建数据）
	 */
	private Map<String, Object> getForm(BpmInstPo inst, boolean copy) {
		Map<String, Object> formData = new LinkedHashMap<>();
		if (inst.getBizKey() != null) {
			BusDataPo record = busDataRepository.get(inst.getBizKey());
			try {
				// The stored JSON must be an object; saveData never stores null, so the records it
				// writes always parse.
				formData.putAll(MAPPER.readValue(record.getData(), Map.class));
			} catch (JsonProcessingException e) {
				throw new IllegalArgumentException(e.getMessage(), e);
			}
			if (!copy) {
				// Example: data {"name":"a"} in record r1 gives {name=a, id=r1}, or {name=a} with
				// copy.
				formData.put("id", record.getId());
			}
		}
		Map<String, Object> form = new LinkedHashMap<>();
		form.put("formKey", inst.getFormKey());
		form.put("formData", formData);
		return form;
	}

	/**
	 * 保存业务数据：pk 为空时新建；data 为 null 时不改已有数据
	 */
	private BusDataPo saveData(String pk, String formKey, String data) {
		BusDataPo record = StringUtils.hasText(pk) ? busDataRepository.get(pk) : new BusDataPo();
		// Fields are written when data is given or the record is new. An existing record with null
		// data is saved unchanged, and a new one gets "{}". Given data also resets the formKey.
		if (data != null || record.getId() == null) {
			record.setFormKey(formKey);
			record.setData(data == null ? "{}" : data);
		}
		return busDataRepository.saveOrUpdate(record);
	}

	private BpmInstPo newInst(String defKey, String userId) {
		BpmnModel model = bpmDefinitions.getModel(defKey);
		BpmInstPo inst = new BpmInstPo();
		inst.setSubject(model.getMainProcess().getName());
		inst.setProcDefName(model.getMainProcess().getName());
		inst.setDefKey(defKey);
		inst.setDefId(BpmDefinitions.getDefId(model));
		inst.setFormKey(BpmDefinitions.getStartEvent(model).getFormKey());
		inst.setCreateBy(userId);
		// Not saved here; the id stays null until start or saveDraft saves the instance.
		return inst;
	}

	private String startData(String defKey, String formKey, String pk, String data) {
		// The current user is the creator, and a non-empty formKey overrides the start event's
		// form.
		BpmInstPo inst = newInst(defKey, CurrentUser.getId());
		if (StringUtils.hasText(formKey)) {
			inst.setFormKey(formKey);
		}
		return start(inst, pk, data, null, null).getId();
	}

	/**
	 * 启动流程的唯一路径：保存业务数据，保存实例和发起审批记录，再沿连线（经网关）到首批节点：
	 * 用户任务生成任务，调用活动以同一路径启动子实例。
	 */
	private BpmInstPo start(BpmInstPo inst, String pk, String data, BpmInstPo parent, String parentNodeId) {
		// Saves the data first, because the instance stores the record's id as bizKey.
		BusDataPo record = saveData(pk, inst.getFormKey(), data);
		inst.setBizKey(record.getId());
		inst.setStatus(RUNNING);
		inst.setParentInstId(parent == null ? null : parent.getId());
		inst.setParentNodeId(parentNodeId);
		// Saved before the approval and tasks so they can reference its id; a draft keeps its id
		// and creation time.
		bpmInstRepository.saveOrUpdate(inst);
		FlowNode startEvent = BpmDefinitions.getStartEvent(bpmDefinitions.getModel(inst.getDefKey()));
		BpmApprovePo approve = new BpmApprovePo();
		approve.setProcInstId(inst.getId());
		approve.setNodeId(startEvent.getId());
		approve.setAuditor(inst.getCreateBy());
		approve.setStatus("start");
		bpmApproveRepository.saveOrUpdate(approve);
		// A fresh visited set per instance, so child instances walk their own models
		// independently.
		enter(inst, record, startEvent.getOutgoingFlows(), new HashSet<>());
		return inst;
	}

	private void enter(BpmInstPo inst, BusDataPo record, List<SequenceFlow> flows, Set<String> visited) {
		for (SequenceFlow flow : flows) {
			FlowElement node = flow.getTargetFlowElement();
			// Each node is entered at most once per walk, which stops cycles. Example: a gateway
			// with two flows to one task creates a single task.
			if (!visited.add(node.getId())) {
				continue;
			}
			if (node instanceof UserTask userTask) {
				BpmTaskPo task = new BpmTaskPo();
				task.setProcInstId(inst.getId());
				task.setNodeId(userTask.getId());
				task.setName(userTask.getName());
				task.setSubject(inst.getSubject());
				task.setProcDefKey(inst.getDefKey());
				task.setProcDefName(inst.getProcDefName());
				task.setSuspendState("1");
				// Candidate users get the employee: prefix, while candidate groups are added as
				// written.
				userTask.getCandidateUsers().forEach(userId -> task.getCandidates().add("employee:" + userId));
				task.getCandidates().addAll(userTask.getCandidateGroups());
				bpmTaskRepository.saveOrUpdate(task);
			} else if (node instanceof CallActivity callActivity) {
				// Starts a child instance of the called defKey with the parent's creator and a new
				// data record copying the parent's JSON. The parent's path stops here.
				start(newInst(callActivity.getCalledElement(), inst.getCreateBy()), null, record.getData(), inst, callActivity.getId());
			} else if (node instanceof FlowNode flowNode) {
				// Gateways and other flow nodes pass on every outgoing flow, and conditions are
				// not evaluated; an end event has none.
				enter(inst, record, flowNode.getOutgoingFlows(), visited);
			}
		}
	}

	/**
	 * 立即返回，在 Spring 的任务执行器上以交接前的当前用户做同样的工作
	 */
	private <T> APIResult<T> async(Runnable work) {
		// The user id is read on the calling thread and handed to runAs for the work on the
		// executor thread. Failures there never reach the returned result.
		String userId = CurrentUser.getId();
		taskExecutor.execute(() -> CurrentUser.runAs(userId, work));
		return new APIResult<>();
	}
}
