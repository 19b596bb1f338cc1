package com.baidu.location;

/**
 * Stand-in for Baidu's location listener: receives the location, or null where none was found.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
