// Stand-in for the agent framework (com.tektools), which is not to be had: the agent's part in a
// run. Creates the module named, prints each data set that it publishes, stops it after a while.
package com.tektools.kernel;

import com.tektools.agent.parser.GenericParserModule;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;

public class Agent {
	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: Agent <module class> <seconds to run>");
			System.exit(2);
		}
		BasicConfigurator.configure();

		GenericParserModule module = null;
		try {
			module = (GenericParserModule) Class.forName(args[0]).getConstructor().newInstance();
		} catch (Exception e) {
			Throwable why = (e instanceof InvocationTargetException) ? e.getCause() : e;
			System.err.println("Agent could not create module " + args[0] + ": " + why);
			System.exit(1);
		}

		module.getSubscribedModules().add(new Module() {
			public void handlePublishedData(String dataName, Map<String, String> values) {
				StringBuilder line = new StringBuilder(dataName + ":");
				for (Map.Entry<String, String> value : values.entrySet()) {
					line.append(' ').append(value.getKey()).append('=').append(value.getValue());
				}
				System.out.println(line);
			}
		});

		module.startGenericParserModule();
		Thread.sleep(Long.parseLong(args[1]) * 1000L);
		module.stopGenericParserModule();
	}
}
