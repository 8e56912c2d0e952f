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

	@ApiModelProperty("页索引")
	private int pageIndex;

	@ApiModelProperty("总页数")
	private int totalPages;

	@ApiModelProperty("数据")
	private List<T> data;

	public APIPageList(List<T> data, long totalCount, int pageNo, int pageLimit) {
		this.data = data;
		this.totalCount = totalCount;
		this.pageNo = pageNo;
		this.pageIndex = pageNo - 1;
		this.pageLimit = pageLimit;
		this.totalPages = pageLimit == 0 ? 0 : (int) ((totalCount + pageLimit - 1) / pageLimit);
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

	public int getPageIndex() {
		return pageIndex;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public List<T> getData() {
		return data;
	}
}
