/*
 * Declares the REST contract for task inform records under /bpm/task/inform: paged queries, lookup
 * by id, save, removal and marking as read, each answer wrapped in APIResult. Implementing classes
 * take over these mappings and constraint annotations, so callers and providers share one
 * signature.
 */
package com.lc.ibps.bpmn.api;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskInformPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import javax.validation.constraints.NotEmpty;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/bpm/task/inform")
@RestController
public interface IBpmTaskInformService {

    @RequestMapping(value = "/query", method = RequestMethod.POST)
    APIResult<APIPageList<BpmTaskInformPo>> query(@RequestBody(required = true)APIRequest request);

    @RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<BpmTaskInformPo> get(@RequestParam(name = "id", required = true) String id);

    @RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

    @RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(@RequestBody(required = true)BpmTaskInformPo bpmTaskInformPo);

    @RequestMapping(value = "/read", method = RequestMethod.POST)
	APIResult<Void> read(@NotEmpty(message = "{com.lc.ibps.bpmn.provider.public.ids}") @RequestParam(name = "ids", required = true) String[] ids);

    @RequestMapping(value = "/query/read", method = RequestMethod.POST)
    APIResult<APIPageList<BpmTaskInformPo>> queryRead(@RequestBody(required = true)APIRequest request);
}
