/*
 * Exposes create, read, update and delete operations on process instance settings by handing each
 * call to BpmInstSettingRepository and wrapping the outcome in an APIResult. Every public method
 * runs in a transaction, so the load and delete in removeByInst form one unit. Write operations
 * return an APIResult that carries no data and keeps the default success values.
 */
package com.lc.ibps.bpmn.provider;

import com.lc.ibps.bpmn.api.IBpmInstSettingService;
import com.lc.ibps.bpmn.persistence.dao.BpmInstSettingRepository;
import com.lc.ibps.bpmn.persistence.entity.BpmInstSettingPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.Arrays;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 流程实例设置服务
 */
@Service
@Transactional
public class BpmInstSettingProvider implements IBpmInstSettingService {

	private final BpmInstSettingRepository bpmInstSettingRepository;

	public BpmInstSettingProvider(BpmInstSettingRepository bpmInstSettingRepository) {
		this.bpmInstSettingRepository = bpmInstSettingRepository;
	}

	@Override
	public APIResult<APIPageList<BpmInstSettingPo>> query(APIRequest request) {
		// A null condition leaves filtering, paging and sorting to what the request carries.
		return new APIResult<>(bpmInstSettingRepository.query(request, null));
	}

	@Override
	public APIResult<BpmInstSettingPo> get(String id) {
		return new APIResult<>(bpmInstSettingRepository.get(id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		bpmInstSettingRepository.deleteAllByIdInBatch(Arrays.asList(ids));
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> save(BpmInstSettingPo bpmInstSettingPo) {
		bpmInstSettingRepository.saveOrUpdate(bpmInstSettingPo);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> removeByInst(String[] ids) {
		// These ids are process instance ids, not setting ids. Matching rows are loaded first and
		// then deleted. The cast passes each id as its own value of the IN list.
		bpmInstSettingRepository.deleteAll(bpmInstSettingRepository.findAll((root, query, cb) -> root.get("procInstId").in((Object[]) ids)));
		return new APIResult<>();
	}
}
