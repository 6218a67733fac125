// Stand-in for the agent framework (com.tektools), which is not to be had: the values parsed
// from a command's last matching line, one record with no primary key.
package com.tektools.agent.parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Parser {
	private final Map<String, DataPath> m_Values = new LinkedHashMap<String, DataPath>();

	public synchronized DataPath getValue(String dataKey) {
		return m_Values.get(dataKey);
	}

	public synchronized List<DataPath> getValueForAllDataKeys() {
		return new ArrayList<DataPath>(m_Values.values());
	}

	public synchronized void updateValue(String record, String primaryKey, String dataKey, String value) {
		m_Values.put(dataKey, new DataPath(record, primaryKey, dataKey, value));
	}

	// A column that keys does not name is f1, f2, ... by its 1-based position.
	synchronized void setValues(String record, String[] keys, String[] columns) {
		m_Values.clear();
		for (int i = 0; i < columns.length; i++) {
			updateValue(record, null, (i < keys.length) ? keys[i] : "f" + (i + 1), columns[i]);
		}
	}
}
