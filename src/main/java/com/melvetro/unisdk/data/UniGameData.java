/*
 * Chainable string map of role fields: setData returns this, and getters read six fixed keys,
 * while any other key, such as "power", is read only through getData.
 */
package com.melvetro.unisdk.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The role data that the game fills with setData and hands to the channel.
 */
public class UniGameData {

	private final Map<String, String> data = new HashMap<String, String>();
	
	public UniGameData setData(String key, String value) {
		// A repeated key replaces the earlier value, and a getter for a key never set returns
		// null.
		data.put(key, value);
		return this;
	}
	
	public String getData(String key) {
		return data.get(key);
	}
	
	public String getRoleId() {
		return getData("roleId");
	}
	
	public String getServerId() {
		return getData("serverId");
	}
	
	public String getAccountId() {
		return getData("accountId");
	}
	
	public String getRoleName() {
		return getData("roleName");
	}
	
	public String getRoleLevel() {
		return getData("roleLevel");
	}
	
	public String getServerName() {
		return getData("serverName");
	}
}
