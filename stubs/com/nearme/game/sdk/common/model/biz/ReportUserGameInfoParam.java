// Stand-in for the game-center SDK's role report, written from this project's callers.
package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

public class ReportUserGameInfoParam {
	private final String accountId;
	private final String roleName;
	private final int roleLevel;
	private final String serverId;
	private final String serverName;
	private final String chapter;
	private final Map<String, Number> extendData;

	public ReportUserGameInfoParam(String accountId, String roleName, int roleLevel, String serverId,
			String serverName, String chapter, Map<String, Number> extendData) {
		this.accountId = accountId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverId = serverId;
		this.serverName = serverName;
		this.chapter = chapter;
		this.extendData = extendData;
	}

	@Override
	public String toString() {
		return "accountId=" + accountId + " roleName=" + roleName + " roleLevel=" + roleLevel + " serverId="
				+ serverId + " serverName=" + serverName + " chapter=" + chapter + " extendData=" + extendData;
	}
}
