/*
 * Checks the instance-setting, task-inform and task-list endpoints: saving new and existing
 * records, queries by params, removal by instance ID, marking informs read, and the per-type
 * desktop summary of task-list rows.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class SettingInformTaskListTest extends ApiTestBase {

	@Test
	void settingsSaveQueryGetAndRemoveByInst() throws Exception {
		// i1 is saved twice; each save without an id adds a row, so i1 ends with two.
		for (String inst : new String[] {"i1", "i1", "i2"}) {
			post("/bpm/inst/setting/save", "u1", "{'procInstId':'" + inst + "','nodeId':'n','setting':'{}'}");
		}
		assertEquals(2, post("/bpm/inst/setting/query", "u1", "{'params':{'procInstId':'i1'}}").at("/data/totalCount").asInt());
		JsonNode third = post("/bpm/inst/setting/query", "u1", "{'params':{'procInstId':'i2'}}").at("/data/data/0");
		assertEquals("i2", get("/bpm/inst/setting/get?id=" + third.get("id").asText(), "u1").at("/data/procInstId").asText());
		// removeByInst takes instance IDs, not record IDs, and drops both i1 rows while i2's row
		// stays.
		post("/bpm/inst/setting/removeByInst?ids=i1", "u1", "");
		JsonNode all = post("/bpm/inst/setting/query", "u1", "{}").at("/data/data");
		assertEquals(1, all.size());
		assertEquals(third.get("id"), all.at("/0/id"));
	}

	@Test
	void saveWithIdUpdatesAndKeepsCreateTime() throws Exception {
		post("/bpm/taskList/save", "u1", "{'type':'t','userId':'updater','subject':'old'}");
		JsonNode row = post("/bpm/taskList/query", "u1", "{'params':{'userId':'updater'}}").at("/data/data/0");
		// Saving with an existing id updates that row in place: one row remains, with the new
		// subject and the first createTime.
		post("/bpm/taskList/save", "u1", "{'id':'" + row.get("id").asText() + "','type':'t','userId':'updater','subject':'new'}");
		JsonNode rows = post("/bpm/taskList/query", "u1", "{'params':{'userId':'updater'}}").at("/data/data");
		assertEquals(1, rows.size());
		assertEquals("new", rows.at("/0/subject").asText());
		assertEquals(row.get("createTime"), rows.at("/0/createTime"));
		// An id that matches no stored row makes the save fail.
		assertFalse(post("/bpm/taskList/save", "u1", "{'id':'nope'}").get("success").asBoolean());
	}

	@Test
	void informsStartUnreadAndQueryReadPagesTheRead() throws Exception {
		for (int i = 0; i < 3; i++) {
			post("/bpm/task/inform/save", "u1", "{'receiverId':'reader','subject':'s" + i + "'}");
		}
		// New informs start with status unread.
		JsonNode informs = post("/bpm/task/inform/query", "u1", "{'params':{'receiverId':'reader','status':'unread'}}").at("/data/data");
		assertEquals(3, informs.size());
		post("/bpm/task/inform/read?ids=" + informs.at("/0/id").asText() + "," + informs.at("/1/id").asText(), "u1", "");
		// Only the two informs marked read are counted, each now with status read and a readTime
		// string.
		JsonNode read = post("/bpm/task/inform/query/read", "u1", "{'page':{'pageNo':1,'pageSize':10},'params':{'receiverId':'reader'}}").get("data");
		assertEquals(2, read.get("totalCount").asInt());
		assertEquals("read", read.at("/data/0/status").asText());
		assertTrue(read.at("/data/0/readTime").isTextual());
	}

	@Test
	void desktopInformationGroupsByType() throws Exception {
		for (String type : new String[] {"a", "a", "b"}) {
			post("/bpm/taskList/save", "u1", "{'type':'" + type + "','typeName':'n" + type + "','userId':'desk'}");
		}
		// Rows of types a, a and b with pageSize 1: type a comes first with a count of 2 but one
		// row listed, and type b has a count of 1.
		JsonNode groups = post("/bpm/taskList/query/desktop/information", "u1", "{'page':{'pageNo':1,'pageSize':1},'params':{'userId':'desk'}}").get("data");
		assertEquals(2, groups.size());
		assertEquals("na", groups.at("/0/typeName").asText());
		assertEquals(2, groups.at("/0/typeTotalCount").asInt());
		assertEquals(1, groups.at("/0/datas").size());
		assertEquals(1, groups.at("/1/typeTotalCount").asInt());
	}
}
