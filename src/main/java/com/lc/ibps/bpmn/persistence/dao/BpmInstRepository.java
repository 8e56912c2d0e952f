/*
 * Instance lookups: the newest by definition and business key or by business key alone, and the
 * child instances of a parent node in creation order.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;

import java.util.List;

/**
 * 流程实例仓库
 */
public interface BpmInstRepository extends BaseRepository<BpmInstPo> {

	BpmInstPo findFirstByDefKeyAndBizKeyOrderByCreateTimeDesc(String defKey, String bizKey);

	BpmInstPo findFirstByBizKeyOrderByCreateTimeDesc(String bizKey);

	List<BpmInstPo> findByParentInstIdAndParentNodeIdOrderByCreateTime(String parentInstId, String parentNodeId);
}
