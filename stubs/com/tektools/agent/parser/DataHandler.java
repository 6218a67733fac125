// Stand-in for the agent framework (com.tektools), which is not to be had: runs on each parsed
// line of the command it is attached to, before the module is notified.
package com.tektools.agent.parser;

public abstract class DataHandler {
	protected Parser m_Parser;

	public DataHandler(GenericParserModule gpm, ParserMgr parserMgr, Callback cb, String name)
		throws ParserNotFoundException {

		if (parserMgr.getSetting(cb.getName() + ".cmd") == null) {
			throw new ParserNotFoundException(name + ": no command " + cb.getName() + ".cmd");
		}
		m_Parser = cb.getParser();
		cb.getDataHandlers().add(this);
	}

	public abstract void handleParsedData();
}
