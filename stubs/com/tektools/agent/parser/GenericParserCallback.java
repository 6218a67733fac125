// Stand-in for the agent framework (com.tektools), which is not to be had.
package com.tektools.agent.parser;

public interface GenericParserCallback {
	void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished);
}
