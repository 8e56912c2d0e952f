/*
 * Holds no fields and only fixes serialVersionUID for serialized forms.
 */
package com.lc.ibps.bpmn.vo;

import java.io.Serializable;

/**
 * @类名：BpmActionBaseVo 流程动作参数基类
 */
public class BpmActionBaseVo implements Serializable {

	private static final long serialVersionUID = 1L;
}
