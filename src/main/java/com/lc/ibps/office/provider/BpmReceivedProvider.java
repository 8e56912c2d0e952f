/*
 * Answers workbench queries for the current user. It covers tasks waiting for them, split by how
 * each task was assigned, the instances they approved or started, and their approval records. Each
 * query is a JPA Specification built from the user id, and for tasks also from OrgService
 * memberships, which is then passed with the caller's APIRequest to a repository query or count.
 * Plain variants return a page, Count variants return a number, most variants ending in 2 return
 * one list capped at MAX through list2, and the desktop variants group whole results by process
 * definition.
 */
package com.lc.ibps.office.provider;

import com.lc.ibps.bpmn.persistence.dao.BaseRepository;
import com.lc.ibps.bpmn.persistence.dao.BpmApproveRepository;
import com.lc.ibps.bpmn.persistence.dao.BpmInstRepository;
import com.lc.ibps.bpmn.persistence.dao.BpmTaskRepository;
import com.lc.ibps.bpmn.persistence.entity.BasePo;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;
import com.lc.ibps.bpmn.persistence.model.BpmTaskVo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.office.api.IBpmReceivedService;
import com.lc.ibps.office.model.BpmDesktopResponseVo;
import com.lc.ibps.stubs.CurrentUser;
import com.lc.ibps.stubs.OrgService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 工作桌面-收件箱服务：当前用户的待办、已办和发起的流程
 */
@Service
@Transactional(readOnly = true)
public class BpmReceivedProvider implements IBpmReceivedService {

	/**
	 * Page size that list2 requests, and the cap on pendingMatters results.
	 */
	private static final int MAX = 10000;
	/**
	 * Kind keys accepted by kind(). For the candidate-based kinds, the key followed by a colon is
	 * also the membership prefix that selects candidates, so role picks role:r1.
	 */
	private static final String PENDING = "pending";
	private static final String USER = "user";
	private static final String ORG = "org";
	private static final String ORG_MANAGER = "orgManager";
	private static final String ROLE = "role";
	private static final String POSITION = "position";
	private static final String GROUP = "group";
	private static final String SHIFT = "shift";
	private static final String ASSIGNEE = "assignee";
	/**
	 * Prefix marking an organisation the user is in charge of. Pending never adds such a
	 * membership as a plain candidate.
	 */
	private static final String MANAGER = "manager:";
	private static final String RUNNING = "running";
	/**
	 * Display names that pendingMatters gives instances by status. A status not listed here gets a
	 * null name.
	 */
	private static final Map<String, String> STATUS_NAMES = Map.of("running", "在途", "draft", "草稿", "end", "已完成", "manualend", "已作废", "back", "被驳回");

	/**
	 * Field-injected repositories and OrgService. OrgService supplies the user's membership
	 * strings.
	 */
	@Autowired
	private BpmTaskRepository bpmTaskRepository;
	@Autowired
	private BpmInstRepository bpmInstRepository;
	@Autowired
	private BpmApproveRepository bpmApproveRepository;
	@Autowired
	private OrgService orgService;

	/**
	 * 某一种待办：user 候选人（employee）是本人；org/role/position/group 候选人是本人所属的；orgManager 候选组织是本人负责的；
	 * shift 转给本人的；assignee 本人委托别人的；pending 为 user、org、role、position、group、shift 之和，每个任务一次。
	 */
	private Specification<BpmTaskPo> kind(String kind) {
		// The user and the memberships are read once, when the Specification is built, and not
		// each time it runs.
		String userId = CurrentUser.getId();
		List<String> candidates = new ArrayList<>();
		// The user's own candidate entry has the form employee:<userId>. Only the user and pending
		// kinds include it.
		if (USER.equals(kind) || PENDING.equals(kind)) {
			candidates.add("employee:" + userId);
		}
		for (String membership : orgService.getMemberships(userId)) {
			// Trace with memberships role:r1, org:o1 and manager:o2. Kind role keeps role:r1.
			// Pending keeps employee:<id>, role:r1 and org:o1 but skips manager:o2. For
			// orgManager, manager:o2 goes to the else branch.
			if (membership.startsWith(kind + ":") || PENDING.equals(kind) && !membership.startsWith(MANAGER)) {
				candidates.add(membership);
			} else if (ORG_MANAGER.equals(kind) && membership.startsWith(MANAGER)) {
				// manager:o2 becomes org:o2, so orgManager matches tasks whose candidates include
				// an organisation the user is in charge of.
				candidates.add(ORG + ":" + membership.substring(MANAGER.length()));
			}
		}
		return (root, query, cb) -> {
			// The candidates join can yield one row for each matching candidate, so distinct keeps
			// each task once.
			query.distinct(true);
			// Tasks now assigned to the user while someone else owns them. Only shift and pending
			// use this predicate.
			Predicate shift = cb.and(cb.equal(root.get("assigneeId"), userId), cb.notEqual(root.get("ownerId"), userId));
			if (ASSIGNEE.equals(kind)) {
				// The mirror of shift: tasks the user owns that now sit with someone else.
				return cb.and(cb.equal(root.get("ownerId"), userId), cb.notEqual(root.get("assigneeId"), userId));
			}
			if (SHIFT.equals(kind)) {
				return shift;
			}
			// With no candidates, disjunction() is an always-false predicate, so the kind matches
			// nothing rather than everything. The join is LEFT so that, for pending, a task with
			// no candidate rows can still match through shift.
			Predicate candidate = candidates.isEmpty() ? cb.disjunction() : root.join("candidates", JoinType.LEFT).in(candidates);
			return PENDING.equals(kind) ? cb.or(candidate, shift) : candidate;
		};
	}

	private APIResult<APIPageList<BpmTaskPo>> page(String kind, APIRequest request) {
		// Shared by pending and by every paged pending4 kind, just as count below serves
		// pendingCount and the pending4 Count methods.
		return new APIResult<>(bpmTaskRepository.query(request, kind(kind)));
	}

	private APIResult<Integer> count(String kind, APIRequest request) {
		return new APIResult<>(bpmTaskRepository.count(request, kind(kind)));
	}

	private <T extends BasePo> APIResult<List<T>> list2(BaseRepository<T> repository, Specification<T> condition) {
		// Requests the first page of MAX rows and keeps only the list, dropping the paging
		// metadata.
		return new APIResult<>(repository.query(new APIRequest(MAX), condition).getData());
	}

	/**
	 * 按流程定义分组的桌面信息
	 */
	private APIResult<List<BpmDesktopResponseVo>> desktop(String kind, APIRequest request) {
		// withoutPage keeps the request's conditions and sorting but drops its page, so the
		// grouping sees every matching task. Each group takes its key and name from its first task
		// and its size as the count. It also takes the tasks that DesktopGroups.first picks using
		// the original request.
		List<BpmTaskPo> tasks = bpmTaskRepository.query(request.withoutPage(), kind(kind)).getData();
		return new APIResult<>(DesktopGroups.group(tasks, BpmTaskPo::getProcDefKey).stream()
				.map(def -> new BpmDesktopResponseVo(def.get(0).getProcDefKey(), def.get(0).getProcDefName(), def.size(), DesktopGroups.first(def, request)))
				.collect(Collectors.toList()));
	}

	private Specification<BpmInstPo> status(String status) {
		return (root, query, cb) -> cb.equal(root.get("status"), status);
	}

	private Specification<BpmInstPo> startedByMe() {
		String userId = CurrentUser.getId();
		return (root, query, cb) -> cb.equal(root.get("createBy"), userId);
	}

	/**
	 * 本人有审批记录的实例；latestOnly 时本人的须是最新一条
	 */
	private Specification<BpmInstPo> approvedByMe(boolean latestOnly) {
		String userId = CurrentUser.getId();
		return (root, query, cb) -> {
			// The subquery collects the ids of instances that have an approval whose auditor is
			// the user. The outer instance id must be among them.
			Subquery<String> approved = query.subquery(String.class);
			Root<BpmApprovePo> approve = approved.from(BpmApprovePo.class);
			Predicate mine = cb.equal(approve.get("auditor"), userId);
			if (latestOnly) {
				// Correlated subquery that finds the latest createTime among all approvals of the
				// same instance. Requiring equality means the user's approval must be the newest
				// one. When two approvals share that newest time, either auditor qualifies.
				Subquery<Date> latest = query.subquery(Date.class);
				Root<BpmApprovePo> other = latest.from(BpmApprovePo.class);
				latest.select(cb.greatest(other.<Date>get("createTime"))).where(cb.equal(other.get("procInstId"), approve.get("procInstId")));
				mine = cb.and(mine, cb.equal(approve.get("createTime"), latest));
			}
			approved.select(approve.get("procInstId")).where(mine);
			return root.get("id").in(approved);
		};
	}

	private Specification<BpmInstPo> handled() {
		// Running instances the user has approved at least once.
		return approvedByMe(false).and(status(RUNNING));
	}

	private Specification<BpmInstPo> completedSpec() {
		return startedByMe().and(status(RUNNING));
	}

	@Override
	public APIResult<Integer> pendingCount(APIRequest apiRequest) {
		return count(PENDING, apiRequest);
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending(APIRequest apiRequest) {
		return page(PENDING, apiRequest);
	}

	/**
	 * 待办任务（待办）和本人发起的实例（按状态名），params 的 status 按状态名、instStatus 按任务挂起状态过滤，
	 * sort 为 createTime 或 updateTime，可跟 asc/desc
	 */
	@Override
	public APIResult<List<BpmTaskVo>> pendingMatters(APIRequest apiRequest) {
		String instStatus = apiRequest.getParam("instStatus");
		List<BpmTaskVo> matters = new ArrayList<>();
		for (BpmTaskPo task : bpmTaskRepository.findAll(kind(PENDING))) {
			// instStatus filters tasks only, by comparing it with each task's suspend state. A
			// null instStatus keeps all tasks.
			if (instStatus == null || instStatus.equals(task.getSuspendState())) {
				matters.add(matter(task.getId(), task.getSubject(), task.getProcInstId(), task.getProcDefKey(), "待办", task.getCreateTime()));
			}
		}
		// Instances the user started are added after the pending tasks, each with its status
		// display name. A task and the instance holding it can both appear, as separate rows.
		for (BpmInstPo inst : bpmInstRepository.findAll(startedByMe())) {
			matters.add(matter(inst.getId(), inst.getSubject(), inst.getId(), inst.getDefKey(), STATUS_NAMES.get(inst.getStatus()), inst.getCreateTime()));
		}
		// status is compared with display names such as 待办 or 在途. When a status filter is given,
		// instances whose status has no display name drop out.
		String status = apiRequest.getParam("status");
		// With no sort param, "createTime desc" splits into [createTime, desc], which orders by
		// createTime reversed, newest first. "updateTime asc" orders by updateTime ascending. A
		// missing second token, or any token other than asc, means descending.
		String[] sort = StringUtils.tokenizeToStringArray(Objects.toString(apiRequest.getParam("sort"), "createTime desc"), " ");
		Comparator<BpmTaskVo> order = Comparator.comparing("updateTime".equals(sort[0]) ? BpmTaskVo::getUpdateTime : BpmTaskVo::getCreateTime);
		// Filtering and sorting happen in memory over all collected rows, and then at most MAX
		// rows are kept.
		return new APIResult<>(matters.stream().filter(matter -> status == null || status.equals(matter.getStatus()))
				.sorted(sort.length > 1 && "asc".equalsIgnoreCase(sort[1]) ? order : order.reversed()).limit(MAX).collect(Collectors.toList()));
	}

	/**
	 * Both times take the same value, so sorting by updateTime gives the same order as sorting by
	 * createTime.
	 */
	private BpmTaskVo matter(String id, String subject, String procInstId, String procDefKey, String status, Date time) {
		BpmTaskVo matter = new BpmTaskVo();
		matter.setId(id);
		matter.setSubject(subject);
		matter.setProcInstId(procInstId);
		matter.setProcDefKey(procDefKey);
		matter.setStatus(status);
		matter.setCreateTime(time);
		matter.setUpdateTime(time);
		return matter;
	}

	@Override
	public APIResult<List<BpmTaskVo>> pendingMatters2() {
		// An empty request has no params, so no filters apply and the default createTime desc
		// order is used.
		return pendingMatters(new APIRequest());
	}

	@Override
	public APIResult<Integer> handledCount(APIRequest apiRequest) {
		return new APIResult<>(bpmInstRepository.count(apiRequest, handled()));
	}

	@Override
	public APIResult<APIPageList<BpmInstPo>> handled(APIRequest apiRequest) {
		return new APIResult<>(bpmInstRepository.query(apiRequest, handled()));
	}

	@Override
	public APIResult<List<BpmInstPo>> handled2() {
		return list2(bpmInstRepository, handled());
	}

	@Override
	public APIResult<Integer> handledEndCount(APIRequest apiRequest) {
		// Like handled but without the running filter: every instance the user has approved,
		// whatever its status.
		return new APIResult<>(bpmInstRepository.count(apiRequest, approvedByMe(false)));
	}

	@Override
	public APIResult<APIPageList<BpmInstPo>> handledEnd(APIRequest apiRequest) {
		return new APIResult<>(bpmInstRepository.query(apiRequest, approvedByMe(false)));
	}

	@Override
	public APIResult<List<BpmInstPo>> handledEnd2() {
		return list2(bpmInstRepository, approvedByMe(false));
	}

	@Override
	public APIResult<APIPageList<BpmInstPo>> myHandled(APIRequest apiRequest) {
		// Instances the user created, except those in draft status.
		return new APIResult<>(bpmInstRepository.query(apiRequest, startedByMe().and(Specification.not(status("draft")))));
	}

	@Override
	public APIResult<Integer> completedCount(APIRequest apiRequest) {
		return new APIResult<>(bpmInstRepository.count(apiRequest, completedSpec()));
	}

	@Override
	public APIResult<APIPageList<BpmInstPo>> completed(APIRequest apiRequest) {
		return new APIResult<>(bpmInstRepository.query(apiRequest, completedSpec()));
	}

	@Override
	public APIResult<List<BpmInstPo>> completed2() {
		return list2(bpmInstRepository, completedSpec());
	}

	@Override
	public APIResult<APIPageList<BpmInstPo>> handledRevokable(APIRequest apiRequest) {
		// Running instances whose newest approval is the user's.
		return new APIResult<>(bpmInstRepository.query(apiRequest, approvedByMe(true).and(status(RUNNING))));
	}

	@Override
	public APIResult<Integer> handledTaskCount(APIRequest apiRequest) {
		// Adds no condition of its own, so only the request narrows the approval records.
		// handledTask2, by contrast, restricts them to the user as auditor.
		return new APIResult<>(bpmApproveRepository.count(apiRequest, null));
	}

	@Override
	public APIResult<APIPageList<BpmApprovePo>> handledTask(APIRequest apiRequest) {
		return new APIResult<>(bpmApproveRepository.query(apiRequest, null));
	}

	@Override
	public APIResult<List<BpmApprovePo>> handledTask2() {
		String userId = CurrentUser.getId();
		// Approval records where the user is the auditor, up to MAX.
		return list2(bpmApproveRepository, (root, query, cb) -> cb.equal(root.get("auditor"), userId));
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4User(APIRequest apiRequest) {
		return page(USER, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4User2() {
		// Same filter as pending4User, returned as a single list of at most MAX tasks.
		return list2(bpmTaskRepository, kind(USER));
	}

	@Override
	public APIResult<List<BpmDesktopResponseVo>> pending4UserDesktopInformation(APIRequest apiRequest) {
		// Desktop grouping for the user kind. The shift and assignee desktop variants differ only
		// in the kind they pass.
		return desktop(USER, apiRequest);
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4Org(APIRequest apiRequest) {
		return page(ORG, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4Org2() {
		return list2(bpmTaskRepository, kind(ORG));
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4OrgManager(APIRequest apiRequest) {
		return page(ORG_MANAGER, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4OrgManager2() {
		return list2(bpmTaskRepository, kind(ORG_MANAGER));
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4Role(APIRequest apiRequest) {
		return page(ROLE, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4Role2() {
		return list2(bpmTaskRepository, kind(ROLE));
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4Position(APIRequest apiRequest) {
		return page(POSITION, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4Position2() {
		return list2(bpmTaskRepository, kind(POSITION));
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4Group(APIRequest apiRequest) {
		return page(GROUP, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4Group2() {
		return list2(bpmTaskRepository, kind(GROUP));
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4Shift(APIRequest apiRequest) {
		return page(SHIFT, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4Shift2() {
		return list2(bpmTaskRepository, kind(SHIFT));
	}

	@Override
	public APIResult<List<BpmDesktopResponseVo>> pending4ShiftDesktopInformation(APIRequest apiRequest) {
		return desktop(SHIFT, apiRequest);
	}

	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending4Assignee(APIRequest apiRequest) {
		return page(ASSIGNEE, apiRequest);
	}

	@Override
	public APIResult<List<BpmTaskPo>> pending4Assignee2() {
		return list2(bpmTaskRepository, kind(ASSIGNEE));
	}

	@Override
	public APIResult<List<BpmDesktopResponseVo>> pending4AssigneeDesktopInformation(APIRequest apiRequest) {
		return desktop(ASSIGNEE, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4UserCount(APIRequest apiRequest) {
		return count(USER, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4OrgCount(APIRequest apiRequest) {
		return count(ORG, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4OrgManagerCount(APIRequest apiRequest) {
		return count(ORG_MANAGER, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4RoleCount(APIRequest apiRequest) {
		return count(ROLE, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4PositionCount(APIRequest apiRequest) {
		return count(POSITION, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4GroupCount(APIRequest apiRequest) {
		return count(GROUP, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4ShiftCount(APIRequest apiRequest) {
		return count(SHIFT, apiRequest);
	}

	@Override
	public APIResult<Integer> pending4AssigneeCount(APIRequest apiRequest) {
		return count(ASSIGNEE, apiRequest);
	}
}
