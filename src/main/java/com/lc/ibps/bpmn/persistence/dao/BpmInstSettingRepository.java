package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BpmInstSettingPo;

/**
 * 流程实例设置仓库
 */
public interface BpmInstSettingRepository extends BaseRepository<BpmInstSettingPo> {
}
