/*
 * Setters drop their values; Baidu's keep them.
 */
package com.baidu.location;

/**
 * Stand-in for Baidu's location options: the stand-in client locates through Android's own
 * location and uses none of them.
 */
public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setProdName(String prodName) {
	}

	public void setServiceName(String serviceName) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setCoorType(String coorType) {
	}

	public void disableCache(boolean disable) {
	}
}
