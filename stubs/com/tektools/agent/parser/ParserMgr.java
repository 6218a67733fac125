// Stand-in for the agent framework (com.tektools), which is not to be had: runs the commands of
// tekcfg.properties and parses their output. Each setting may be overridden by a -D property.
package com.tektools.agent.parser;

import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.kernel.Module;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class ParserMgr {
	private Logger m_Logger = Logger.getLogger(ParserMgr.class.getName());

	private final Properties m_Settings = new Properties();

	public ParserMgr() {
		try {
			InputStream in = ParserMgr.class.getResourceAsStream("/tekcfg.properties");
			m_Settings.load(in);
			in.close();
		} catch (Exception e) {
			m_Logger.error("ParserMgr could not read tekcfg.properties", e);
			Module.redirectException(e);
		}
	}

	public String getSetting(String key) {
		return System.getProperty(key, m_Settings.getProperty(key));
	}

	public CommandCallback createCommandCallback(GenericParserModule gpm, String name) {
		return new CommandCallback(gpm, name);
	}

	public void appendToParams(CommandCallback cb, String[] params) {
		cb.m_Params.addAll(Arrays.asList(params));
	}

	/**
	 * Returns once the first matching line has been handled or the command has ended; the command
	 * runs on, read by a thread of its own.
	 */
	public void startParser(final CommandCallback cb) {
		final Pattern match;
		final String[] keys;
		final BufferedReader out;
		try {
			List<String> command = new ArrayList<String>(Arrays.asList(getSetting(cb.m_Name + ".cmd").split(" ")));
			command.addAll(cb.m_Params);
			match = Pattern.compile(getSetting(cb.m_Name + ".match"));
			String keyNames = getSetting(cb.m_Name + ".keys");
			keys = (keyNames == null) ? new String[0] : keyNames.trim().split("\\s+");

			cb.m_Process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			out = new BufferedReader(new InputStreamReader(cb.m_Process.getInputStream()));
		} catch (Exception e) {
			m_Logger.error("ParserMgr could not start command " + cb.m_Name, e);
			Module.redirectException(e);
			return;
		}

		final CountDownLatch firstLine = new CountDownLatch(1);
		Thread reader = new Thread(cb.m_Name) {
			public void run() {
				try {
					String line;
					while ((line = out.readLine()) != null) {
						if (match.matcher(line).matches()) {
							cb.getParser().setValues(cb.m_Name, keys, line.trim().split("\\s+"));
							for (DataHandler dh : cb.getDataHandlers()) {
								dh.handleParsedData();
							}
							cb.m_Module.handleParsedData(cb, new String[] { cb.m_Name }, false);
							firstLine.countDown();
						}
					}
				} catch (IOException e) {
					// the process was stopped
				} finally {
					firstLine.countDown();
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
		try {
			firstLine.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void stopParser(CommandCallback cb) {
		if ((cb != null) && (cb.m_Process != null)) {
			cb.m_Process.destroy();
		}
	}
}
