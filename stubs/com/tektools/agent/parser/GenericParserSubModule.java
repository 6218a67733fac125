// Stand-in for the agent framework (com.tektools), which is not to be had.
package com.tektools.agent.parser;

public abstract class GenericParserSubModule implements GenericParserCallback {
	protected GenericParserModule m_GenericParserModule;
	protected ParserMgr m_ParserMgr;

	public GenericParserSubModule(GenericParserModule gpm, ParserMgr parserMgr) {
		m_GenericParserModule = gpm;
		m_ParserMgr = parserMgr;
		gpm.addSubModule(this);
	}

	public abstract void startSubModule();

	public abstract void stopSubModule();
}
