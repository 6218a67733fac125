// Stand-in for the agent framework (com.tektools), which is not to be had: a module whose sub
// modules run commands and publish what they parse to the subscribed modules.
package com.tektools.agent.parser;

import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.kernel.Module;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GenericParserModule
	extends Module
	implements GenericParserCallback {

	protected ParserMgr m_ParserMgr = new ParserMgr();

	private final List<GenericParserCallback> m_SubModules = new ArrayList<GenericParserCallback>();
	private final List<Module> m_SubscribedModules = new CopyOnWriteArrayList<Module>();

	public abstract void startGenericParserModule();

	public abstract void stopGenericParserModule();

	void addSubModule(GenericParserCallback subModule) {
		m_SubModules.add(subModule);
	}

	public long getFreqInSecs(CommandCallback cb) {
		return Long.parseLong(m_ParserMgr.getSetting("freq"));
	}

	public List<Module> getSubscribedModules() {
		return m_SubscribedModules;
	}

	public void publishParserData(Callback cb, String dataName, List<Module> modules) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (DataPath dp : cb.getParser().getValueForAllDataKeys()) {
			values.put(dp.getDataKeyName(), dp.getValue());
		}
		for (Module module : modules) {
			module.handlePublishedData(dataName, values);
		}
	}

	public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished) {
		for (GenericParserCallback subModule : m_SubModules) {
			subModule.handleParsedData(cb, recordNames, isParserFinished);
		}
	}
}
