/*
 * Uniform response envelope holding a success flag, a message and an optional payload. Both
 * constructors start as a success with the default message. fail builds the failure form and
 * leaves data null.
 */
package com.lc.ibps.cloud.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @类名：APIResult 接口返回结果
 */
@ApiModel("接口返回结果")
public class APIResult<T> {

	@ApiModelProperty("是否成功")
	private boolean success = true;

	@ApiModelProperty("提示信息")
	private String message = "操作成功！";

	@ApiModelProperty("返回数据")
	private T data;

	/**
	 * Used by write calls that return no data.
	 */
	public APIResult() {
	}

	public APIResult(T data) {
		this.data = data;
	}

	/**
	 * 失败结果
	 */
	public static <T> APIResult<T> fail(String message) {
		APIResult<T> result = new APIResult<>();
		result.setSuccess(false);
		result.setMessage(message);
		return result;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
