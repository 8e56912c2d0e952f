package com.lc.ibps.stubs;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 替身（stand-in）：组织服务。用户所属的组织、角色、职位、用户组和负责的组织，读自成员文件（ibps.stub.members，默认 stubs/members.properties）：
 * 每行 用户ID=类型:ID,...，类型为 org/role/position/group，负责的组织写作 manager:组织ID。
 */
@Component
public class OrgService {

	@Value("${ibps.stub.members}")
	private String membersFile;

	/**
	 * 用户的全部成员关系，type:id 形式
	 */
	public List<String> getMemberships(String userId) {
		Properties members = new Properties();
		try (Reader reader = Files.newBufferedReader(Path.of(membersFile))) {
			members.load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return List.of(StringUtils.commaDelimitedListToStringArray(StringUtils.trimAllWhitespace(members.getProperty(userId, ""))));
	}
}
