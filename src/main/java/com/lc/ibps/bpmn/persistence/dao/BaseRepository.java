/*
 * Base for every entity repository here. It assigns ids and creation times on save and turns an
 * APIRequest into a JPA filter, a sort and an optional page. query and count build the same where
 * filter, so they agree on which rows match.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BasePo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.criteria.Predicate;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.util.StringUtils;

/**
 * 实体仓库基类，含把 APIRequest 转为查询的公共部分：params 为实体字段的相等条件，sorter 为排序，page 为分页（无 page 时查全部）。
 */
@NoRepositoryBean
public interface BaseRepository<T extends BasePo> extends JpaRepository<T, String>, JpaSpecificationExecutor<T> {

	/**
	 * 按ID取记录，不存在时报错
	 */
	default T get(String id) {
		// A missing id becomes an IllegalArgumentException with the id in the message, so callers
		// need no Optional handling.
		return findById(id).orElseThrow(() -> new IllegalArgumentException("记录不存在：" + id));
	}

	/**
	 * 无ID时新增（生成ID、设置创建时间），有ID时更新已有记录
	 */
	default T saveOrUpdate(T po) {
		if (StringUtils.hasText(po.getId())) {
			// An update reloads the stored row to keep its original creation time; an id with no
			// stored row throws here instead of inserting.
			po.setCreateTime(get(po.getId()).getCreateTime());
		} else {
			// A new id is a random UUID with its dashes removed, 32 hex characters.
			po.setId(UUID.randomUUID().toString().replace("-", ""));
			po.setCreateTime(new Date());
		}
		return save(po);
	}

	/**
	 * 按请求分页查询，condition 为路由自身的附加条件，可为null
	 */
	default APIPageList<T> query(APIRequest request, Specification<T> condition) {
		Specification<T> spec = BaseRepository.<T>where(request).and(condition);
		// Sort.Direction.fromString accepts only asc or desc, in any case, and throws otherwise;
		// no sorter gives an unsorted query.
		Sort sort = Sort.by(request.getSorter() == null ? List.of() : request.getSorter().stream()
				.map(s -> new Sort.Order(Sort.Direction.fromString(s.getDirection()), s.getProperty())).collect(Collectors.toList()));
		APIRequest.Page page = request.getPage();
		if (page == null) {
			List<T> all = findAll(spec, sort);
			return new APIPageList<>(all, all.size(), 1, all.size());
		}
		// Page numbers are 1-based in the request: pageNo 2 with pageSize 10 becomes PageRequest
		// index 1, rows 11 to 20.
		Page<T> result = findAll(spec, PageRequest.of(page.getPageNo() - 1, page.getPageSize(), sort));
		return new APIPageList<>(result.getContent(), result.getTotalElements(), page.getPageNo(), page.getPageSize());
	}

	/**
	 * 按请求计数
	 */
	default Integer count(APIRequest request, Specification<T> condition) {
		return (int) count(BaseRepository.<T>where(request).and(condition));
	}

	/**
	 * Each param becomes an equality on the entity attribute of the same name; no params gives an
	 * empty conjunction that matches every row.
	 */
	static <T> Specification<T> where(APIRequest request) {
		return (root, query, cb) -> cb.and(request.getParams() == null ? new Predicate[0] : request.getParams().entrySet().stream()
				.map(e -> cb.equal(root.get(e.getKey()), e.getValue())).toArray(Predicate[]::new));
	}
}
