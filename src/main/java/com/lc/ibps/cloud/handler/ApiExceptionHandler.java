/*
 * Turns exceptions thrown by web handlers into failed APIResult bodies. Spring picks the most
 * specific matching handler, so validation exceptions get their own messages and everything else
 * falls to the catch-all.
 */
package com.lc.ibps.cloud.handler;

import com.lc.ibps.cloud.entity.APIResult;

import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.NestedExceptionUtils;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 把校验失败和服务异常转为失败的 APIResult
 */
@RestControllerAdvice
public class ApiExceptionHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(ApiExceptionHandler.class);

	@ExceptionHandler(ConstraintViolationException.class)
	public APIResult<Void> violation(ConstraintViolationException e) {
		// All violation messages are joined with a full-width semicolon, so two violations A and B
		// give "A；B".
		return APIResult.fail(e.getConstraintViolations().stream().map(ConstraintViolation::getMessage).collect(Collectors.joining("；")));
	}

	@ExceptionHandler(BindException.class)
	public APIResult<Void> bind(BindException e) {
		// Only the first binding error's message is reported.
		return APIResult.fail(e.getAllErrors().get(0).getDefaultMessage());
	}

	@ExceptionHandler(Exception.class)
	public APIResult<Void> error(Exception e) {
		LOGGER.warn("request failed", e);
		// The exception is logged with its stack trace. The message returned comes from the
		// deepest cause, or from the exception itself when it has no cause.
		return APIResult.fail(NestedExceptionUtils.getMostSpecificCause(e).getMessage());
	}
}
