package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskListPo;

/**
 * 任务清单仓库
 */
public interface BpmTaskListRepository extends BaseRepository<BpmTaskListPo> {
}
