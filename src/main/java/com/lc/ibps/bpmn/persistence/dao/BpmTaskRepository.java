/*
 * Task lookups; findByProcInstId returns every task row of one instance in no set order.
 */
package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;

import java.util.List;

/**
 * 流程任务仓库
 */
public interface BpmTaskRepository extends BaseRepository<BpmTaskPo> {

	List<BpmTaskPo> findByProcInstId(String procInstId);
}
