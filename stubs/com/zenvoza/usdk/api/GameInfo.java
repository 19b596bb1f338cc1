package com.zenvoza.usdk.api;

/**
 * Stand-in for the USDK's role info, which the game submits once a role has entered a server.
 */
public class GameInfo {

	private String roleId;
	private String roldName;
	private String roleLevel;
	private String serverId;
	private String serverName;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoldName() {
		return roldName;
	}

	public void setRoldName(String roldName) {
		this.roldName = roldName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	@Override
	public String toString() {
		return "roleId=" + roleId + " roleName=" + roldName + " roleLevel=" + roleLevel
				+ " serverId=" + serverId + " serverName=" + serverName;
	}
}
