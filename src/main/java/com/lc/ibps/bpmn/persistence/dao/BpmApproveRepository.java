/*
 * Approval record lookups by instance or by batch, both in creation order, so the newest record
 * comes last.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;

import java.util.List;

/**
 * 审批记录仓库
 */
public interface BpmApproveRepository extends BaseRepository<BpmApprovePo> {

	List<BpmApprovePo> findByProcInstIdOrderByCreateTime(String procInstId);

	List<BpmApprovePo> findByBatchOrderByCreateTime(String batch);
}
