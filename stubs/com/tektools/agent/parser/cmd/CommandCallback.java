// Stand-in for the agent framework (com.tektools), which is not to be had: one command run.
package com.tektools.agent.parser.cmd;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.DataHandler;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class CommandCallback implements Callback {
	public final String m_Name;
	public final GenericParserModule m_Module;
	public final List<String> m_Params = new ArrayList<String>();
	public Process m_Process = null;

	private final Parser m_Parser = new Parser();
	private final List<DataHandler> m_DataHandlers = new ArrayList<DataHandler>();

	public CommandCallback(GenericParserModule module, String name) {
		m_Module = module;
		m_Name = name;
	}

	public String getName() {
		return m_Name;
	}

	public Parser getParser() {
		return m_Parser;
	}

	public List<DataHandler> getDataHandlers() {
		return m_DataHandlers;
	}
}
