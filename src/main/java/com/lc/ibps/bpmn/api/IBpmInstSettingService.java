package com.lc.ibps.bpmn.api;

import com.lc.ibps.bpmn.persistence.entity.BpmInstSettingPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程设置 控制器类
 */
@Validated
@RequestMapping(value="/bpm/inst/setting")
@RestController
public interface IBpmInstSettingService{
	
	/**
	 * <pre> 
	 * 根据条件查询流程设置
	 * <b>URL：</b>/bpm/inst/setting/query  POST
	 * <b>参数：</b>
	 * 	{
	 * 	"page":{"pageNo":1,"pageSize":15},
	 * 	"sorter":[],
	 * 	"params":{},
	 * }
	 * page 分页对象，查全部数据时候可为null
	 * sort 排序对象，不需要排序则放null
	 * params 为查询条件，是一个map，其中key除sort规定的字段外，其他的需要采用匈牙利命名法
	 * </pre>
	 * @param request
	 * @return
	 *         <pre> 
	 * 	{"success":"true","message":"操作成功！","data":
	 * 		{"totalCount":"结果总数","pageLimit":"每页记录数","pageNo":"页码","pageIndex":"页索引","totalPages":"总页数",
	 * 			'data':[{
	 * 						subject:xxx,
	 * 						actInstId:xxx
	 * 					},......
	 * 			]}
	 * 	}
	 * </pre>
	 */
	@RequestMapping(value="/query", method = RequestMethod.POST)
	APIResult<APIPageList<BpmInstSettingPo>> query(@RequestBody(required = true)APIRequest request);

	/**
	 * <pre>
	 * 根据id流程设置
	 * <b>URL：</b>/bpm/inst/setting/get  GET
	 * <b>参数：</b>
	 * id: 流程设置ID
	 * </pre>
	 * @param id 流程设置ID
	 *
	 * @return APIResult<BpmInstSettingPo>
	 */
	@RequestMapping(value="/get", method = RequestMethod.GET)
	APIResult<BpmInstSettingPo> get(@RequestParam(name = "id", required = true) String id);
	
	/**
	 * <pre>
     * 根据id删除流程设置
     * <b>URL：</b>/bpm/inst/setting/remove POST
     * <b>参数：</b>
     * ids: 流程设置ID，多个用逗号隔开
     * </pre>
     *
     * @param ids 流程设置ID,多个用逗号隔开
	 *
	 * @return APIResult<Void>
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@RequestParam(name = "ids", required = true) String[] ids);

	/**
	 * <pre>
     * 保存流程设置
     * <b>URL：</b>/bpm/inst/setting/save POST
     * <b>参数：</b>
     * BpmInstSettingPo
     * </pre>
     *
     * @param bpmInstSettingPo 流程实例设置
	 *
	 * @return APIResult<Void>
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	APIResult<Void> save(@RequestBody(required = true)BpmInstSettingPo bpmInstSettingPo);

	/**
	 * <pre>
     * 根据实例id删除流程设置
     * <b>URL：</b>/bpm/inst/setting/removeByInst POST
     * <b>参数：</b>
     * ids: 流程实例ID，多个用逗号隔开
     * </pre>
     *
     * @param ids 流程实例ID,多个用逗号隔开
	 *
	 * @return APIResult<Void>
	 */
	@RequestMapping(value = "/removeByInst", method = RequestMethod.POST)
	APIResult<Void> removeByInst(@RequestParam(name = "ids", required = true) String[] ids);

}
