package com.lc.ibps.office.api;

import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;
import com.lc.ibps.bpmn.persistence.model.BpmTaskVo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.office.model.BpmDesktopResponseVo;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
* 工作桌面-收件箱服务
*/
@Validated
@RequestMapping("/bpm/received")
@RestController
public interface IBpmReceivedService {
	
	/**
	 * 查询待办列表总数
	 * <pre>
	 * 获取当前用户所有待办任务总数，保证待办读取准确及效率。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/count", method = RequestMethod.POST)
	public APIResult<Integer> pendingCount(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询待办任务
	 * <pre>
	 * 获取当前用户所有待办任务列表分页数据，包括用户、组织、角色、自定义代码、职位、阳光邮件的待办任务。
	 * </pre>
	 *
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询待办列表
	 * <pre>
	 * 获取待办列表（最大数量为10000），用于我的事宜显示所有的待办列表
	 * 需要传入以下参数:
	 * 	{
	 * 		instStatus:String 设置查询流程的状态，1代表正常，0代表暂停
	 * 		sort:String	  排序列，正序/倒序，只能是创建时间或者更新时间
	 * 		status:"待办"/"在途"/"草稿"/"已完成/"已作废"/"被驳回" 过滤查询。
	 * 	}
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/matters", method = RequestMethod.POST)
	public APIResult<List<BpmTaskVo>> pendingMatters(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询待办列表
	 * <pre>
	 * 获取待办列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/matters2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskVo>> pendingMatters2();

	/**
	 * 查询已办任务总数
	 * <pre>
	 * 获取当前用户所有已办任务总数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled/count", method = RequestMethod.POST)
	public APIResult<Integer> handledCount(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询已办任务
	 * <pre>
	 * 获取当前用户所有已办任务列表分页数据，包括用户、组织、角色、自定义代码、职位、阳光邮件的已办任务。
	 * </pre>
	 *
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmInstPo>> handled(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * 查询已办列表
	 * <pre>
	 * 获取已办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/handled2", method = RequestMethod.GET)
	public APIResult<List<BpmInstPo>> handled2();
	
	/**
	 * 查询已办任务总数（包括已结束流程）
	 * <pre>
	 * 获取当前用户所有已办任务总数，包括已结束(含被拒绝和废弃的)的流程。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled/end/count", method = RequestMethod.POST)
	public APIResult<Integer> handledEndCount(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询已办任务(包括已结束流程)
	 * <pre>
	 * 获取当前用户所有已办任务列表分页数据，包括用户、组织、角色、自定义代码、职位、阳光邮件的已办任务，包括已结束(含被拒绝和废弃的)的流程。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled/end", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmInstPo>> handledEnd(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询已办列表(包括已结束流程)
	 * <pre>
	 * 获取已办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/handled/end2", method = RequestMethod.GET)
	public APIResult<List<BpmInstPo>> handledEnd2();
	
	/**
	 * 查询已办任务
	 * <pre>
	 * 获取我发起列表分页数据，包括用户、组织、角色、自定义代码、职位、阳光邮件发起的流程。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled/my", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmInstPo>> myHandled(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询在途流程实例数
	 * <pre>
	 * 获取在途流程实例数
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/completed/count", method = RequestMethod.POST)
	public APIResult<Integer> completedCount(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询我的在途流程实例
	 * <pre>
	 * 获取我的在途流程实例列表。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/completed", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmInstPo>> completed(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询我的在途流程实例
	 * <pre>
	 * 获取我的在途流程实例列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/completed2", method = RequestMethod.GET)
	public APIResult<List<BpmInstPo>> completed2();
	
	/**
	 * 我的已办（可撤回）
	 * <pre>
	 * 查询流程实例分页列表数据，包括业务对象和工作流板块属性，包括第一个任务的任务审批人。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled/revokable", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmInstPo>> handledRevokable(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 指定任务的办理历史总数
	 * <pre>
	 * 指定任务的办理历史总数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled/task/count", method = RequestMethod.POST)
	public APIResult<Integer> handledTaskCount(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 指定任务的办理历史
	 * <pre>
	 * 指定任务的办理历史分页列表数据。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/handled/task", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmApprovePo>> handledTask(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 指定任务的办理历史
	 * <pre>
	 * 指定任务的办理历史列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/handled/task2", method = RequestMethod.GET)
	public APIResult<List<BpmApprovePo>> handledTask2();
	
	/**
	 * 查询当前用户待办列表
	 * <pre>
	 * 获取用户待办任务列表,包括识读任务。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/user", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4User(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户待办列表
	 * <pre>
	 * 获取用户待办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/user2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4User2();
	
	/**
	 * 查询当前用户待办信息列表
	 * <pre>
	 * 获取用户待办信息，用于桌面获取待办信息。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/user/desktop/information", method = RequestMethod.POST)
	public APIResult<List<BpmDesktopResponseVo>> pending4UserDesktopInformation(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * 查询当前用户所属工作组待办列表
	 * <pre>
	 * 获取用户所属工作组（组织）待办任务列表,包括识读任务。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/org", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4Org(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户所属工作组待办列表
	 * <pre>
	 * 获取用户所属工作组（组织）待办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/org2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4Org2();
	
	/**
	 * 查询当前用户负责的工作组待办列表
	 * <pre>
	 * 获取用户待办任务列表,包括识读任务
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/org/manager", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4OrgManager(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户负责的工作组待办列表
	 * <pre>
	 * 获取用户待办任务列表,（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/org/manager2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4OrgManager2();
	
	/**
	 * 查询当前用户所拥有的角色待办列表
	 * <pre>
	 * 获取用户待办任务列表,包括识读任务。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/role", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4Role(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户所拥有的角色待办列表
	 * <pre>
	 * 获取用户待办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/role2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4Role2();
	
	/**
	 * 查询当前用户所属职位待办列表
	 * <pre>
	 * 获取用户待办任务列表,包括识读任务。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/position", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4Position(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户所属职位待办列表
	 * <pre>
	 * 获取用户待办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/position2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4Position2();
	
	/**
	 * 查询当前用户所属的自定义代码待办列表
	 * <pre>
	 * 获取用户待办任务列表,包括识读任务。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/group", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4Group(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户所属的自定义代码待办列表
	 * <pre>
	 * 获取用户待办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/group2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4Group2();
	
	/**
	 * 查询当前用户的阳光邮件
	 * <pre>
	 * 获取用户待办任务列表,包括识读任务。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/shift", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4Shift(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户的阳光邮件
	 * <pre>
	 * 获取用户待办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/shift2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4Shift2();

	
	/**
	 * 查询当前用户的阳光邮件信息
	 * <pre>
	 * 获取用户待办信息，用于桌面获取阳光邮件信息。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/shift/desktop/information", method = RequestMethod.POST)
	public APIResult<List<BpmDesktopResponseVo>> pending4ShiftDesktopInformation(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户委托别人的下的待办列表
	 * <pre>
	 * 获取用户待办任务列表,包括识读任务。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/assignee", method = RequestMethod.POST)
	public APIResult<APIPageList<BpmTaskPo>> pending4Assignee(@RequestBody(required = true) APIRequest apiRequest);
	
	/**
	 * 查询当前用户委托别人的下的待办列表
	 * <pre>
	 * 获取用户待办任务列表（最大数量为10000），可用于接口测试用。
	 * </pre>
	 * 
	 * @return
	 */
	@RequestMapping(value = "/query/pending/assignee2", method = RequestMethod.GET)
	public APIResult<List<BpmTaskPo>> pending4Assignee2();
	
	/**
	 * 查询当前用户委托别人的下的待办列表
	 * <pre>
	 * 查询当前用户委托别人的下的待办列表，用于桌面获取委托别人的待办信息。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/assignee/desktop/information", method = RequestMethod.POST)
	public APIResult<List<BpmDesktopResponseVo>> pending4AssigneeDesktopInformation(@RequestBody(required = true) APIRequest apiRequest);
	
	
	/**
	 * 查询当前用户待办的个数
	 * <pre>
	 * 获取用户所有待办任务的个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/user/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4UserCount(@RequestBody(required = true) APIRequest apiRequest);
	
	
	/**
	 * 查询当前用户所属工作组待办的个数
	 * <pre>
	 * 获取用户所属的工作组的所有待办任务的个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/org/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4OrgCount(@RequestBody(required = true) APIRequest apiRequest);
	
	
	/**
	 * 查询当前用户负责的工作组下的待办个数
	 * <pre>
	 * 获取用户负责的工作组里面所有的待办任务个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/org/manager/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4OrgManagerCount(@RequestBody(required = true) APIRequest apiRequest);
	
	
	
	/**
	 * 查询当前用户所属角色下的待办个数
	 * <pre>
	 * 获取用户所属的角色下所有的待办，包括识读任务的个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/role/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4RoleCount(@RequestBody(required = true) APIRequest apiRequest);
	
	
	/**
	 * 查询当前用户所属职位待办的个数
	 * <pre>
	 * 获取用户所属的职位下所有待办的个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/position/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4PositionCount(@RequestBody(required = true) APIRequest apiRequest);
	
	
	/**
	 * 查询当前用户所属的自定义待办的个数
	 * <pre>
	 * 获取用户所属的自定义待办的所有个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/group/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4GroupCount(@RequestBody(required = true) APIRequest apiRequest);
	
	
	/**
	 * 查询当前用户的阳光邮件待办的个数
	 * <pre>
	 * 获取用户的阳光邮件待办的所有个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/shift/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4ShiftCount(@RequestBody(required = true) APIRequest apiRequest);
	
	
	/**
	 * 查询当前用户委托别人的下的待办的个数
	 * <pre>
	 * 获取委托别人的所有待办的个数。
	 * </pre>
	 * 
	 * @param apiRequest
	 * @return
	 */
	@RequestMapping(value = "/query/pending/assignee/count", method = RequestMethod.POST)
	public APIResult<Integer> pending4AssigneeCount(@RequestBody(required = true) APIRequest apiRequest);	
}
