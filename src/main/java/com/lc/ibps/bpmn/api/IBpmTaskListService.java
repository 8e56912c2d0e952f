/*
 * Declares the REST contract for task list entries under /bpm/taskList: paged query, a desktop
 * summary list, lookup by id, removal and save, each answer wrapped in APIResult. Both query
 * endpoints take an APIRequest body, but the desktop variant returns a plain list of response
 * objects rather than a page.
 */
package com.lc.ibps.bpmn.api;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskListPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.office.model.BpmTaskListResponseVo;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/bpm/taskList")
@RestController
public interface IBpmTaskListService {

	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<BpmTaskListPo>> query(@RequestBody(required = true) APIRequest request);

	/**
	 * Unlike query, this returns List<BpmTaskListResponseVo> with no paging wrapper around it.
	 */
	@RequestMapping(value = "/query/desktop/information", method = RequestMethod.POST)
	APIResult<List<BpmTaskListResponseVo>> queryDesktopInformation(@RequestBody(required = true)APIRequest request);

	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<BpmTaskListPo> get(@NotBlank(message = "{com.lc.ibps.office.provider.BpmTaskListProvider.id}") @RequestParam(name = "id", required = true) String id);
	
    /**
     * ids binds to a String array, so several ids can be passed as one comma-separated value.
     */
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@NotEmpty(message = "{com.lc.ibps.bpmn.provider.BpmTaskListProvider.ids}") @RequestParam(name = "ids", required = true) String[] ids);
	
    @RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(@RequestBody(required = true)BpmTaskListPo bpmTaskListPo);

}
