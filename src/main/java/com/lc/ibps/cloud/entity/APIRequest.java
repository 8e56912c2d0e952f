/*
 * Carries a query's paging, sorting and free-form conditions to the repository query and count
 * calls. The nested Page and Sorter holders default to page 1, 15 rows and ascending order.
 * getParam reads a condition as text, and withoutPage derives an unpaged request over the same
 * conditions for the desktop grouping in BpmReceivedProvider.
 */
package com.lc.ibps.cloud.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类名：APIRequest 查询请求对象：分页、排序和查询条件
 */
@ApiModel("查询请求对象")
public class APIRequest {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@ApiModelProperty("分页对象，查全部数据时候可为null")
	private Page page;

	@ApiModelProperty("排序对象，不需要排序则放null")
	private List<Sorter> sorter;

	@ApiModelProperty("查询条件")
	private Map<String, Object> params = new HashMap<>();

	public APIRequest() {
	}

	/**
	 * Page 1 with the given size. list2 in BpmReceivedProvider uses this to fetch up to its cap in
	 * a single page.
	 */
	public APIRequest(int pageSize) {
		this.page = new Page();
		this.page.setPageSize(pageSize);
	}

	/**
	 * 查询条件的文本值，非字符串的值转为JSON文本
	 */
	public String getParam(String key) {
		Object value = params == null ? null : params.get(key);
		try {
			// Strings pass through unchanged, and other values become JSON text, so the number 5
			// gives "5". A null params map or a missing key gives null. A serialization failure
			// surfaces as IllegalArgumentException.
			return value == null || value instanceof String ? (String) value : MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * 同样的条件和排序，不分页
	 */
	public APIRequest withoutPage() {
		// The copy shares the same sorter list and params map rather than copies of them, so later
		// changes to either show in both. Its page stays null.
		APIRequest request = new APIRequest();
		request.setSorter(sorter);
		request.setParams(params);
		return request;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<Sorter> getSorter() {
		return sorter;
	}

	public void setSorter(List<Sorter> sorter) {
		this.sorter = sorter;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	/**
	 * 分页对象
	 */
	public static class Page {

		@ApiModelProperty("页码")
		private int pageNo = 1;

		@ApiModelProperty("每页记录数")
		private int pageSize = 15;

		public int getPageNo() {
			return pageNo;
		}

		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}
	}

	/**
	 * 排序对象
	 */
	public static class Sorter {

		@ApiModelProperty("排序字段")
		private String property;

		@ApiModelProperty("排序方向：ASC/DESC")
		private String direction = "ASC";

		public String getProperty() {
			return property;
		}

		public void setProperty(String property) {
			this.property = property;
		}

		public String getDirection() {
			return direction;
		}

		public void setDirection(String direction) {
			this.direction = direction;
		}
	}
}
