/*
 * Checks how process instances are started, read and removed through the instance endpoints. The
 * tests cover starting from an edit form, from stored drafts, from a list of record IDs and
 * asynchronously, plus the approvers and sub-instance that each start creates. Two helpers read a
 * node's approvers and create a user's draft, returning its business key.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class BpmInstTest extends ApiTestBase {

	/**
	 * The nested data is a JSON string; its escaped quotes become \" once post swaps quotes, so
	 * the inner object parses. BpmHistoryImageTest and BpmReceivedTest start their instances from
	 * this too.
	 */
	static final String SAMPLE = "{'defKey':'expense','data':'{\\'amount\\':1}'}";

	private String approvers(String instId, String nodeId) throws Exception {
		// Returns the approvers array as JSON text, for example ["employee:u2","employee:u3"] for
		// managerApprove.
		return post("/bpm/instance/flowHistoryAndOpinion", "u1", "{'instId':'" + instId + "','nodeId':'" + nodeId + "'}").at("/data/approvers").toString();
	}

	/**
	 * 用户的草稿，返回其业务数据ID
	 */
	private String draft(String user, int amount) throws Exception {
		post("/bpm/instance/saveDraft", user, "{'params':{'actDefId':'expenseDefinitions','businessData':{'amount':" + amount + "}}}");
		// The user's drafts are sorted newest first, so the key returned is the one just saved.
		return post("/bpm/instance/query", user, "{'params':{'createBy':'" + user + "','status':'draft'},'sorter':[{'property':'createTime','direction':'DESC'}]}").at("/data/data/0/bizKey").asText();
	}

	@Test
	void startMakesInstanceApprovalTasksAndSubInstance() throws Exception {
		String id = post("/bpm/instance/startFlowFromEdit", "u1", SAMPLE).get("data").asText();
		String bizKey = get("/bpm/instance/get?id=" + id, "u1").at("/data/bizKey").asText();
		JsonNode inst = get("/bpm/instance/getByDefKeyBizKey?defKey=expense&bizKey=" + bizKey, "u1").get("data");
		assertEquals(id, inst.get("id").asText());
		assertEquals("running", inst.get("status").asText());
		assertEquals("u1", inst.get("createBy").asText());
		assertEquals("start", get("/bpm/instance/getActionStatus?bizKey=" + bizKey, "u1").get("data").asText());
		assertEquals("[\"employee:u2\",\"employee:u3\"]", approvers(id, "managerApprove"));
		assertEquals("[\"org:dept1\",\"role:manager\"]", approvers(id, "deptApprove"));
		// The start also creates one sub-instance, linked to its parent through parentInstId and
		// to the callReview node.
		JsonNode sub = post("/bpm/instance/query", "u1", "{'params':{'parentInstId':'" + id + "'}}").at("/data/data");
		assertEquals(1, sub.size());
		assertEquals("callReview", sub.at("/0/parentNodeId").asText());
		assertEquals("[\"position:lead\",\"group:reviewers\"]", approvers(sub.at("/0/id").asText(), "reviewTask"));
		assertEquals("流程定义不存在：nope", post("/bpm/instance/startFlowFromEdit", "u1", "{'defKey':'nope'}").get("message").asText());
	}

	@Test
	void draftIsReadBackAndTurnedRunning() throws Exception {
		draft("drafter", 5);
		String id = post("/bpm/instance/query", "drafter", "{'params':{'createBy':'drafter'}}").at("/data/data/0/id").asText();
		JsonNode form = post("/bpm/instance/toStart?defKey=expense&proInstId=" + id, "drafter", "").get("data");
		assertEquals("expenseForm", form.get("formKey").asText());
		assertEquals(5, form.at("/formData/amount").asInt());
		// A plain read keeps the form data's id field, while copy=true returns it without one.
		assertTrue(get("/bpm/instance/getFormData?defId=expenseDefinitions&proInstId=" + id, "drafter").at("/data/formData").has("id"));
		assertFalse(get("/bpm/instance/getFormData?defId=expenseDefinitions&copy=true&proInstId=" + id, "drafter").at("/data/formData").has("id"));
		post("/bpm/instance/start", "drafter", "{'params':{'id':'" + id + "','formData':{'amount':6}}}");
		JsonNode info = get("/bpm/instance/instFormInfo?instId=" + id, "drafter").get("data");
		assertEquals("running", info.at("/inst/status").asText());
		assertEquals(6, info.at("/formData/amount").asInt());
		assertFalse(post("/bpm/instance/start", "drafter", "{'params':{'id':'" + id + "'}}").get("success").asBoolean());
	}

	@Test
	void startFromStoredRecordsStartsOneEachAndNoneOnUnknownId() throws Exception {
		String first = draft("lister", 1);
		String second = draft("lister", 2);
		// The reply is one comma-separated string of new instance IDs, in the order of the given
		// record IDs, as the second ID's bizKey shows.
		String[] ids = post("/bpm/instance/startFlowFromList?formKey=expenseForm&defKey=expense&ids=" + first + "," + second, "lister", "").get("data").asText().split(",");
		assertEquals(2, ids.length);
		assertEquals(second, get("/bpm/instance/get?id=" + ids[1], "lister").at("/data/bizKey").asText());
		int before = post("/bpm/instance/query", "lister", "{}").at("/data/totalCount").asInt();
		// One unknown ID in the list fails the whole request, and the unchanged total shows that
		// no instance was started for the valid one either.
		JsonNode failed = post("/bpm/instance/startFlowFromList/request", "lister", "{'params':{'ids':'" + first + ",nope','formKey':'expenseForm','defKey':'expense'}}");
		assertEquals("记录不存在：nope", failed.get("message").asText());
		assertEquals(before, post("/bpm/instance/query", "lister", "{}").at("/data/totalCount").asInt());
		String sub = post("/bpm/instance/startSubDefDataList", "lister", "[{'pk':'" + first + "','defKey':'expense','formKey':'expenseForm'}]").get("data").asText();
		assertEquals(first, get("/bpm/instance/get?id=" + sub, "lister").at("/data/bizKey").asText());
	}

	@Test
	void asyncStartIsThereAMomentLater() throws Exception {
		assertTrue(post("/bpm/instance/startFlowFromEdit/async", "async", SAMPLE).get("success").asBoolean());
		int found = 0;
		// Polls up to 50 times at 100 ms intervals, about five seconds, stopping at the first
		// nonzero count.
		for (int i = 0; i < 50 && found == 0; i++) {
			Thread.sleep(100);
			found = post("/bpm/instance/query", "async", "{'params':{'createBy':'async'}}").at("/data/totalCount").asInt();
		}
		// Since polling stops at the first sighting, both rows must already be visible then; the
		// createBy filter also needs the background work to record async as the creator.
		assertEquals(2, found);
	}

	@Test
	void removeDeletesInstanceWithItsTasks() throws Exception {
		String id = post("/bpm/instance/startFlowFromEdit", "u1", SAMPLE).get("data").asText();
		post("/bpm/instance/remove?ids=" + id, "u1", "");
		// After removal, managerApprove lists no approvers.
		assertEquals("[]", approvers(id, "managerApprove"));
		assertFalse(get("/bpm/instance/get?id=" + id, "u1").get("success").asBoolean());
	}
}
