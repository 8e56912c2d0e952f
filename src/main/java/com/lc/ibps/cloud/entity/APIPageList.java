/*
 * One page of query results plus the counts needed to page through them. The repositories' query
 * results come back in this form inside APIResult.
 */
package com.lc.ibps.cloud.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @类名：APIPageList 分页结果
 */
@ApiModel("分页结果")
public class APIPageList<T> {

	@ApiModelProperty("结果总数")
	private long totalCount;

	@ApiModelProperty("每页记录数")
	private int pageLimit;

	@ApiModelProperty("页码")
	private int pageNo;

	@ApiModelProperty("数据")
	private List<T> data;

	public APIPageList(List<T> data, long totalCount, int pageNo, int pageLimit) {
		this.data = data;
		this.totalCount = totalCount;
		this.pageNo = pageNo;
		this.pageLimit = pageLimit;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public int getPageLimit() {
		return pageLimit;
	}

	public int getPageNo() {
		return pageNo;
	}

	@ApiModelProperty("页索引")
	public int getPageIndex() {
		// Zero-based counterpart of pageNo: pageNo 1 gives index 0.
		return pageNo - 1;
	}

	@ApiModelProperty("总页数")
	public int getTotalPages() {
		// Ceiling division: 31 records at 15 per page give (31 + 14) / 15 = 3 pages. A zero limit
		// yields 0 instead of dividing by zero.
		return pageLimit == 0 ? 0 : (int) ((totalCount + pageLimit - 1) / pageLimit);
	}

	public List<T> getData() {
		return data;
	}
}
