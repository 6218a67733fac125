// Stand-in for the agent framework (com.tektools), which is not to be had: one command run.
package com.tektools.agent.parser;

import java.util.List;

public interface Callback {
	String getName();

	Parser getParser();

	List<DataHandler> getDataHandlers();
}
