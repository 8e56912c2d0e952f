package com.lc.ibps.bpmn.persistence.dao;

import com.lc.ibps.bpmn.persistence.entity.BusDataPo;

/**
 * 业务表单数据仓库
 */
public interface BusDataRepository extends BaseRepository<BusDataPo> {
}
