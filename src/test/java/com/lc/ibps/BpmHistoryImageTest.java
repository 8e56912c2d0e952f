/*
 * Checks the diagram and history endpoints against a fresh expense instance that u1 starts before
 * each test. The tests cover the PNG image, the BPMN XML with node status, a preview that inserts
 * a signing task, and the history of a call node's sub-instances, a sign batch and a node's
 * opinions.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.bpmn.persistence.dao.BpmApproveRepository;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;

import java.util.Base64;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class BpmHistoryImageTest extends ApiTestBase {

	@Autowired
	private BpmApproveRepository bpmApproveRepository;

	private String id;

	@BeforeEach
	void startSample() throws Exception {
		id = post("/bpm/instance/startFlowFromEdit", "u1", BpmInstTest.SAMPLE).get("data").asText();
	}

	@Test
	void flowImageIsPngOfTheInstance() throws Exception {
		JsonNode image = get("/bpm/instance/flowImage?id=" + id, "u1").get("data");
		assertEquals("expenseDefinitions", image.get("defId").asText());
		// A PNG file begins with one non-letter byte followed by the letters PNG, so three
		// characters from offset 1 of the decoded image prove its format.
		assertEquals("PNG", new String(Base64.getDecoder().decode(image.get("image").asText()), 1, 3));
	}

	@Test
	void flowImageXmlShowsNodeStatusOrDefinition() throws Exception {
		JsonNode nodeStatus = get("/bpm/instance/flowImageXml?instId=" + id, "u1").at("/data/nodeStatus");
		assertEquals("{\"start\":\"start\",\"managerApprove\":\"pending\",\"deptApprove\":\"pending\"}", nodeStatus.toString());
		// Looked up by defKey, a bizKey with no instance makes the call fail.
		assertFalse(get("/bpm/instance/flowImageXml?defKey=expense&bizKey=none", "u1").get("success").asBoolean());
		// With defId and ignoreInstIdNull=true, the same missing instance yields the bare
		// definition and an empty nodeStatus instead.
		JsonNode definition = get("/bpm/instance/flowImageXml?defId=expenseDefinitions&bizKey=none&ignoreInstIdNull=true", "u1").get("data");
		assertTrue(definition.get("bpmnXml").asText().contains("id=\"expense\""));
		assertEquals(0, definition.get("nodeStatus").size());
	}

	@Test
	void previewPutsSettingTaskAfterItsNodeOrKeepsOriginal() throws Exception {
		// The setting is JSON inside a JSON string: the escaped quotes become \" once post swaps
		// quotes, and %s takes extra fields such as ignoreOrigin.
		String body = "{'instId':'" + id + "','addSignatureSetting':'{\\'nodeId\\':\\'managerApprove\\',\\'name\\':\\'Sign\\'}'%s}";
		String xml = post("/bpm/instance/flowImageXml4Preview", "u1", String.format(body, "")).at("/data/bpmnXml").asText();
		// Replaces the whole XML with the id of the userTask named Sign; if there is no such task,
		// the XML is left whole and the next checks fail.
		String task = xml.replaceAll("(?s).*<userTask id=\"([^\"]+)\" name=\"Sign\">.*", "$1");
		assertTrue(xml.contains("sourceRef=\"managerApprove\" targetRef=\"" + task + "\""));
		assertTrue(xml.contains("sourceRef=\"" + task + "\" targetRef=\"join\""));
		String bad = "{'instId':'" + id + "','addSignatureSetting':'{\\'nodeId\\':\\'nope\\'}'%s}";
		String original = get("/bpm/instance/flowImageXml?instId=" + id, "u1").at("/data/bpmnXml").asText();
		// With an unknown nodeId, the preview falls back to the instance's unchanged XML.
		assertEquals(original, post("/bpm/instance/flowImageXml4Preview", "u1", String.format(bad, "")).at("/data/bpmnXml").asText());
		// Setting ignoreOrigin turns the same unknown node into an error message.
		assertEquals("流程图设置无法应用：节点不存在：nope", post("/bpm/instance/flowImageXml4Preview", "u1", String.format(bad, ",'ignoreOrigin':true")).get("message").asText());
	}

	@Test
	void historyOfCallSubSignAndNode() throws Exception {
		JsonNode subs = get("/bpm/instance/flowHistoryCallSub?instId=" + id + "&nodeId=callReview", "u1").get("data");
		assertEquals(1, subs.size());
		assertEquals("reviewStart", subs.at("/0/0/nodeId").asText());
		assertEquals("start", subs.at("/0/0/status").asText());
		for (String opinion : new String[] {"first", "second"}) {
			BpmApprovePo approve = new BpmApprovePo();
			approve.setProcInstId(id);
			approve.setNodeId("managerApprove");
			approve.setBatch("batch-" + id);
			approve.setOpinion(opinion);
			bpmApproveRepository.saveOrUpdate(approve);
		}
		JsonNode signs = get("/bpm/instance/flowHistorySign?batch=batch-" + id, "u1").get("data");
		assertEquals("first", signs.at("/0/opinion").asText());
		assertEquals("second", signs.at("/1/opinion").asText());
		assertEquals(2, post("/bpm/instance/flowHistoryAndOpinion", "u1", "{'instId':'" + id + "','nodeId':'managerApprove'}").at("/data/opinions").size());
	}
}
