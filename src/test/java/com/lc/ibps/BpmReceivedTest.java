/*
 * Checks the received-work queries for pending and handled items. Which user sees a task depends
 * on the candidates the sample process assigns and on each user's memberships, which OrgService
 * reads from the member file. The rows helper also checks that every route's count endpoint agrees
 * with its list.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.bpmn.persistence.dao.BpmApproveRepository;
import com.lc.ibps.bpmn.persistence.dao.BpmTaskRepository;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class BpmReceivedTest extends ApiTestBase {

	@Autowired
	private BpmTaskRepository bpmTaskRepository;
	@Autowired
	private BpmApproveRepository bpmApproveRepository;

	private String start(String user) throws Exception {
		return post("/bpm/instance/startFlowFromEdit", user, BpmInstTest.SAMPLE).get("data").asText();
	}

	/**
	 * 某路由下的记录，以 字段值 列出，按 procInstId 过滤；并核对计数路由
	 */
	private String rows(String route, String user, String field, String procInstId) throws Exception {
		String request = "{'params':{'procInstId':'" + procInstId + "'}}";
		// The list is not paged here, so its size must match the count route exactly.
		JsonNode page = post("/bpm/received/query/" + route, user, request).at("/data/data");
		assertEquals(page.size(), post("/bpm/received/query/" + route + "/count", user, request).get("data").asInt());
		// findValuesAsText collects the field from every row, so two rows would print as [a, b].
		return page.findValuesAsText(field).toString();
	}

	private boolean listed(String route, String user, String id) throws Exception {
		// Only the first 1000 rows are searched.
		return post("/bpm/received/query/" + route, user, "{'page':{'pageNo':1,'pageSize':1000}}").at("/data/data").findValuesAsText("id").contains(id);
	}

	@Test
	void pendingKindsFollowCandidatesAndMemberships() throws Exception {
		String id = start("u1");
		String sub = post("/bpm/instance/query", "u1", "{'params':{'parentInstId':'" + id + "'}}").at("/data/data/0/id").asText();
		// u3 is an employee candidate on managerApprove, which the user route finds; the org route
		// finds nothing for u3.
		assertEquals("[managerApprove]", rows("pending/user", "u3", "nodeId", id));
		assertEquals("[]", rows("pending/org", "u3", "nodeId", id));
		assertEquals("[deptApprove]", rows("pending/org", "u2", "nodeId", id));
		assertEquals("[deptApprove]", rows("pending/role", "u2", "nodeId", id));
		assertEquals("[deptApprove]", rows("pending/org/manager", "u2", "nodeId", id));
		assertEquals("[]", rows("pending/org/manager", "u1", "nodeId", id));
		assertEquals("[reviewTask]", rows("pending/position", "u2", "nodeId", sub));
		assertEquals("[reviewTask]", rows("pending/group", "u2", "nodeId", sub));
		// u2 counts twice: once as an employee candidate on managerApprove and once through
		// memberships on deptApprove.
		assertEquals(2, post("/bpm/received/query/pending", "u2", "{'params':{'procInstId':'" + id + "'}}").at("/data/totalCount").asInt());
		// With pageSize 1, each type group lists one row, whatever u3's total.
		JsonNode desktop = post("/bpm/received/query/pending/user/desktop/information", "u3", "{'page':{'pageNo':1,'pageSize':1}}").get("data");
		assertEquals("expense", desktop.at("/0/type").asText());
		assertEquals("Expense claim", desktop.at("/0/typeName").asText());
		assertEquals(1, desktop.at("/0/datas").size());
		assertTrue(get("/bpm/received/query/pending/user2", "u3").get("data").findValuesAsText("procInstId").contains(id));
	}

	@Test
	void shiftAndAssigneeFollowOwnerAndAssignee() throws Exception {
		// The task is written straight to the repository with owner u1 and assignee u3, so the
		// shift and assignee routes can be told apart.
		BpmTaskPo task = new BpmTaskPo();
		task.setProcInstId("entrusted");
		task.setProcDefKey("expense");
		task.setOwnerId("u1");
		task.setAssigneeId("u3");
		bpmTaskRepository.saveOrUpdate(task);
		// The shift route lists this task for the assignee u3 but not for the owner u1; the
		// assignee route does the reverse.
		assertEquals("[u3]", rows("pending/shift", "u3", "assigneeId", "entrusted"));
		assertEquals("[u3]", rows("pending", "u3", "assigneeId", "entrusted"));
		assertEquals("[]", rows("pending/shift", "u1", "assigneeId", "entrusted"));
		assertEquals("[u3]", rows("pending/assignee", "u1", "assigneeId", "entrusted"));
		assertEquals("[]", rows("pending/assignee", "u3", "assigneeId", "entrusted"));
		assertEquals(1, post("/bpm/received/query/pending/assignee/desktop/information", "u1", "{}").at("/data/0/typeTotalCount").asInt());
	}

	@Test
	void handledAndStartedHoldTheInstanceUntilAnotherApproves() throws Exception {
		String id = start("u1");
		// Right after starting, the starter appears in every handled-side route.
		for (String route : new String[] {"handled", "handled/end", "handled/my", "completed", "handled/revokable"}) {
			assertTrue(listed(route, "u1", id), route);
		}
		assertFalse(listed("handled", "u2", id));
		// Though u2 has not handled the instance, the task route shows one row for u2, audited by
		// u1.
		assertEquals("[u1]", rows("handled/task", "u2", "auditor", id));
		BpmApprovePo approve = new BpmApprovePo();
		approve.setProcInstId(id);
		approve.setAuditor("u2");
		approve.setStatus("agree");
		bpmApproveRepository.saveOrUpdate(approve);
		// Once u2 records an agreeing approval, the revokable entry passes from u1 to u2.
		assertFalse(listed("handled/revokable", "u1", id));
		assertTrue(listed("handled/revokable", "u2", id));
		assertTrue(get("/bpm/received/query/handled2", "u2").get("data").findValuesAsText("id").contains(id));
	}

	@Test
	void pendingMattersByStatusName() throws Exception {
		String id = start("matter");
		post("/bpm/instance/saveDraft", "matter", "{'params':{'actDefId':'expenseDefinitions','businessData':{}}}");
		// Status is filtered by its Chinese display name, and sort takes a field and a direction
		// as one string; ascending createTime puts the started instance first.
		JsonNode running = post("/bpm/received/query/pending/matters", "matter", "{'params':{'status':'在途','sort':'createTime asc'}}").get("data");
		assertEquals(id, running.at("/0/id").asText());
		assertEquals(2, running.size());
		// Only the draft comes back under the draft status name.
		assertEquals("[草稿]", post("/bpm/received/query/pending/matters", "matter", "{'params':{'status':'草稿'}}").get("data").findValuesAsText("status").toString());
	}
}
