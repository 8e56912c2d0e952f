/*
 * Stores task notifications and tracks whether each has been read, handing persistence to
 * BpmTaskInformRepository. New records start as unread through save. read marks the chosen records
 * as read and stamps them. queryRead lists only the read ones.
 */
package com.lc.ibps.bpmn.provider;

import com.lc.ibps.bpmn.api.IBpmTaskInformService;
import com.lc.ibps.bpmn.persistence.dao.BpmTaskInformRepository;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskInformPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.Arrays;
import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 任务知会服务
 */
@Service
@Transactional
public class BpmTaskInformProvider implements IBpmTaskInformService {

	/**
	 * Status values written to the status field and matched against it.
	 */
	private static final String UNREAD = "unread";
	private static final String READ = "read";

	private final BpmTaskInformRepository bpmTaskInformRepository;

	public BpmTaskInformProvider(BpmTaskInformRepository bpmTaskInformRepository) {
		this.bpmTaskInformRepository = bpmTaskInformRepository;
	}

	@Override
	public APIResult<APIPageList<BpmTaskInformPo>> query(APIRequest request) {
		return new APIResult<>(bpmTaskInformRepository.query(request, null));
	}

	@Override
	public APIResult<BpmTaskInformPo> get(String id) {
		return new APIResult<>(bpmTaskInformRepository.get(id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		bpmTaskInformRepository.deleteAllByIdInBatch(Arrays.asList(ids));
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> save(BpmTaskInformPo bpmTaskInformPo) {
		// A blank id marks a new record, which is forced to unread. An update keeps whatever
		// status the caller sent.
		if (!StringUtils.hasText(bpmTaskInformPo.getId())) {
			bpmTaskInformPo.setStatus(UNREAD);
		}
		bpmTaskInformRepository.saveOrUpdate(bpmTaskInformPo);
		return new APIResult<>();
	}

	@Override
	public APIResult<Void> read(String[] ids) {
		// Ids with no record are simply absent from the result. No save call follows, so the new
		// values depend on the loaded entities being managed within this transaction. Calling read
		// again on a read record moves its readTime forward.
		for (BpmTaskInformPo inform : bpmTaskInformRepository.findAllById(Arrays.asList(ids))) {
			inform.setStatus(READ);
			inform.setReadTime(new Date());
		}
		return new APIResult<>();
	}

	@Override
	public APIResult<APIPageList<BpmTaskInformPo>> queryRead(APIRequest request) {
		return new APIResult<>(bpmTaskInformRepository.query(request, (root, query, cb) -> cb.equal(root.get("status"), READ)));
	}
}
