/*
 * Exposes task-list records through IBpmTaskListService, each method handing its work to
 * BpmTaskListRepository and wrapping what comes back in an APIResult, all inside a Spring
 * transaction. The desktop call is the only one with logic of its own: it reads every matching row
 * unpaged, has DesktopGroups split them by type, and builds one response per type from that type's
 * first row, row count and first rows.
 */
package com.lc.ibps.office.provider;

import com.lc.ibps.bpmn.api.IBpmTaskListService;
import com.lc.ibps.bpmn.persistence.dao.BpmTaskListRepository;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskListPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.office.model.BpmTaskListResponseVo;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务清单服务
 */
@Service
@Transactional
public class BpmTaskListProvider implements IBpmTaskListService {

	private final BpmTaskListRepository bpmTaskListRepository;

	public BpmTaskListProvider(BpmTaskListRepository bpmTaskListRepository) {
		this.bpmTaskListRepository = bpmTaskListRepository;
	}

	@Override
	public APIResult<APIPageList<BpmTaskListPo>> query(APIRequest request) {
		return new APIResult<>(bpmTaskListRepository.query(request, null));
	}

	@Override
	public APIResult<List<BpmTaskListResponseVo>> queryDesktopInformation(APIRequest request) {
		// Paging is dropped for this read so each type's count covers all matching rows; the
		// still-paged request goes on to DesktopGroups.first to cap the rows listed per type.
		List<BpmTaskListPo> rows = bpmTaskListRepository.query(request.withoutPage(), null).getData();
		return new APIResult<>(DesktopGroups.group(rows, BpmTaskListPo::getType).stream()
				.map(type -> new BpmTaskListResponseVo(type.get(0).getType(), type.get(0).getTypeName(), type.size(), DesktopGroups.first(type, request)))
				.collect(Collectors.toList()));
	}

	@Override
	public APIResult<BpmTaskListPo> get(String id) {
		return new APIResult<>(bpmTaskListRepository.get(id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		bpmTaskListRepository.deleteAllByIdInBatch(Arrays.asList(ids));
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> save(BpmTaskListPo bpmTaskListPo) {
		bpmTaskListRepository.saveOrUpdate(bpmTaskListPo);
		return new APIResult<>();
	}
}
