/*
 * Static helpers that BpmTaskListProvider uses to build the per-type desktop lists.
 */
package com.lc.ibps.office.provider;

import com.lc.ibps.cloud.entity.APIRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 桌面信息的分组：按栏目分组（保持查询顺序），每组取前 pageSize 条，无分页时取全部
 */
final class DesktopGroups {

	private DesktopGroups() {
	}

	static <T> List<List<T>> group(List<T> rows, Function<T, String> type) {
		// A null type makes groupingBy throw.
		return new ArrayList<>(rows.stream().collect(Collectors.groupingBy(type, LinkedHashMap::new, Collectors.toList())).values());
	}

	static <T> List<T> first(List<T> rows, APIRequest request) {
		// subList gives a view backed by rows; for example, 5 rows with pageSize 2 keep rows 0 and
		// 1.
		return request.getPage() == null ? rows : rows.subList(0, Math.min(rows.size(), request.getPage().getPageSize()));
	}
}
