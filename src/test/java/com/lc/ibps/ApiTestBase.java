/*
 * Starts the full Spring application on an in-memory H2 database and calls its HTTP endpoints
 * through MockMvc, so subclass tests run controllers, services and storage together. Both helpers
 * send the acting user in the X-User-Id header and parse the reply body, read as UTF-8, into a
 * JSON tree.
 */
package com.lc.ibps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 通过HTTP调用服务的测试基类；请求体里的单引号换成双引号
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@AutoConfigureMockMvc
public abstract class ApiTestBase {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Autowired
	private MockMvc mvc;

	protected JsonNode post(String url, String user, String body) throws Exception {
		// Every single quote is replaced, so a body can never contain a literal one.
		return MAPPER.readTree(mvc.perform(MockMvcRequestBuilders.post(url).header("X-User-Id", user)
				.contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"')))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	protected JsonNode get(String url, String user) throws Exception {
		return MAPPER.readTree(mvc.perform(MockMvcRequestBuilders.get(url).header("X-User-Id", user))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}
}
