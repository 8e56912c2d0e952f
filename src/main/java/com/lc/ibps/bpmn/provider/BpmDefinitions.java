/*
 * Loads every BPMN file under processes/ on the classpath once, at construction, keeping its text,
 * parsed model and definitions id in maps that are only read afterwards. Lookups go by main
 * process id (defKey), with a defId translated through keyById, and throw for unknown keys.
 */
package com.lc.ibps.bpmn.provider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.flowable.bpmn.converter.BpmnXMLConverter;
import org.flowable.bpmn.model.BpmnModel;
import org.flowable.bpmn.model.StartEvent;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.stereotype.Component;

/**
 * 流程定义：启动时读取 processes/ 下的 BPMN 文件，按 defKey（流程ID）或 defId（definitions的ID）查找
 */
@Component
public class BpmDefinitions {

	private final Map<String, String> xmlByKey = new HashMap<>();

	private final Map<String, BpmnModel> modelByKey = new HashMap<>();

	private final Map<String, String> keyById = new HashMap<>();

	public BpmDefinitions() throws IOException {
		// classpath*: searches every classpath root, jars included; a later file with the same
		// main process id replaces the earlier file's xml and model.
		for (Resource resource : new PathMatchingResourcePatternResolver().getResources("classpath*:processes/*.xml")) {
			String xml = new String(resource.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			BpmnModel model = parse(xml);
			String defKey = model.getMainProcess().getId();
			xmlByKey.put(defKey, xml);
			modelByKey.put(defKey, model);
			keyById.put(getDefId(model), defKey);
		}
	}

	/**
	 * 解析BPMN文本，得到一份新的模型
	 */
	public static BpmnModel parse(String xml) {
		try {
			// Each call builds a new model, so callers may change it without touching the cached
			// ones.
			return new BpmnXMLConverter().convertToBpmnModel(XMLInputFactory.newInstance()
					.createXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "UTF-8"));
		} catch (XMLStreamException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static String getDefId(BpmnModel model) {
		// Reads the first id attribute of the definitions element; a file without one fails here.
		return model.getDefinitionsAttributes().get("id").get(0).getValue();
	}

	public static StartEvent getStartEvent(BpmnModel model) {
		// Only top-level start events count (false skips subprocesses), and the first one found is
		// used.
		return model.getMainProcess().findFlowElementsOfType(StartEvent.class, false).get(0);
	}

	/**
	 * 按 defKey 取共享的模型，只读
	 */
	public BpmnModel getModel(String defKey) {
		// Called only for its check, so an unknown key throws instead of returning null.
		getXml(defKey);
		return modelByKey.get(defKey);
	}

	public String getXml(String defKey) {
		String xml = xmlByKey.get(defKey);
		if (xml == null) {
			throw new IllegalArgumentException("流程定义不存在：" + defKey);
		}
		return xml;
	}

	public String getKeyById(String defId) {
		String defKey = keyById.get(defId);
		if (defKey == null) {
			throw new IllegalArgumentException("流程定义不存在：" + defId);
		}
		return defKey;
	}
}
