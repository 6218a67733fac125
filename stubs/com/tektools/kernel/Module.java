// Stand-in for the agent framework (com.tektools), which is not to be had: the agent's module.
package com.tektools.kernel;

import java.util.Map;

public class Module {
	public static void redirectException(Exception e) {
		System.err.println("agent: module reported " + e);
	}

	// A subscribed module receives each data set published to it here.
	public void handlePublishedData(String dataName, Map<String, String> values) {
	}
}
