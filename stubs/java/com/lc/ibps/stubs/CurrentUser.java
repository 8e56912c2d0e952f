package com.lc.ibps.stubs;

import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 替身（stand-in）：登录服务。当前用户是请求头 X-User-Id 的值；异步任务由 runAs 带上交接前取得的用户。
 */
public final class CurrentUser {

	private static final ThreadLocal<String> HANDED_OVER = new ThreadLocal<>();

	private CurrentUser() {
	}

	/**
	 * 当前用户ID，未登录时报错
	 */
	public static String getId() {
		String id = HANDED_OVER.get();
		if (id == null && RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes) {
			id = attributes.getRequest().getHeader("X-User-Id");
		}
		if (!StringUtils.hasText(id)) {
			throw new IllegalStateException("未登录：缺少请求头 X-User-Id");
		}
		return id;
	}

	/**
	 * 以给定用户执行
	 */
	public static void runAs(String userId, Runnable work) {
		HANDED_OVER.set(userId);
		try {
			work.run();
		} finally {
			HANDED_OVER.remove();
		}
	}
}
