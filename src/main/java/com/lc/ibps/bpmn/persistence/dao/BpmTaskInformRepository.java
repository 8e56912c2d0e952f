package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskInformPo;

/**
 * 任务知会仓库
 */
public interface BpmTaskInformRepository extends BaseRepository<BpmTaskInformPo> {
}
