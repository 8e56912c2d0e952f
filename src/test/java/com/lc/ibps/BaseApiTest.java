/*
 * Checks behaviour common to the endpoints: bad input yields an unsuccessful result with a message
 * rather than an HTTP error, and queries honour params filters, sorter order and paging.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class BaseApiTest extends ApiTestBase {

	@Test
	void validationFailureComesBackAsResultWithMessage() throws Exception {
		JsonNode result = post("/bpm/task/inform/read?ids=", "u1", "");
		assertFalse(result.get("success").asBoolean());
		assertEquals("ID列表不能为空", result.get("message").asText());
		assertEquals("流程实例ID不能为空", post("/bpm/instance/flowHistoryAndOpinion", "u1", "{'nodeId':'n'}").get("message").asText());
	}

	@Test
	void queryFiltersSortsAndPages() throws Exception {
		for (String subject : new String[] {"a", "c", "b"}) {
			post("/bpm/taskList/save", "u1", "{'type':'t','userId':'pager','subject':'" + subject + "'}");
		}
		// Descending by subject gives c, b, a; with two per page the second page holds only a, and
		// three rows make two pages.
		JsonNode page = post("/bpm/taskList/query", "u1", "{'page':{'pageNo':2,'pageSize':2},'sorter':[{'property':'subject','direction':'DESC'}],'params':{'userId':'pager'}}").get("data");
		assertEquals(3, page.get("totalCount").asInt());
		assertEquals(2, page.get("totalPages").asInt());
		assertEquals("a", page.at("/data/0/subject").asText());
		// With no page element, the query returns all three rows at once.
		assertEquals(3, post("/bpm/taskList/query", "u1", "{'params':{'userId':'pager'}}").at("/data/data").size());
	}
}
