/*
 * Runs a vmstat command through the ParserMgr and publishes each parsed result to the module's
 * subscribers. startSubModule asks getVmstatCommand for the command name, creates a command
 * callback for it, and appends the module's polling frequency in seconds as its argument. It then
 * lets loadDataHandlers attach handlers and starts the parser. Subclasses change behaviour only
 * through these two protected hooks, and handleParsedData publishes every result under "vmstat".
 */
package mod.sys.perf.vmstat.unix;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.constants.perf.VmstatConstants;
import com.tektools.kernel.Module;

import org.apache.log4j.Logger;

public class UnixVmstat
	extends GenericParserSubModule
	implements VmstatConstants {

	private Logger m_Logger = Logger.getLogger(UnixVmstat.class.getName());

	private CommandCallback m_Cmd_vmstat = null;

	public UnixVmstat(GenericParserCallback gpc, 
	                  GenericParserModule gpm, 
	                  ParserMgr parserMgr)
		throws Exception {

		super(gpm, parserMgr);
	}

	protected String getVmstatCommand() {
		return ("vmstat");
	}

	public void startSubModule() {
		String vmstatCmd = getVmstatCommand();

		// A subclass may return null here, and that case is logged and redirected instead of
		// starting a parser, leaving m_Cmd_vmstat null.
		if (vmstatCmd != null) {
			m_Logger.warn("UnixVmstat using vmstat command from tekcfg-->" + vmstatCmd);

			m_Cmd_vmstat = 
				m_ParserMgr.createCommandCallback(
				    m_GenericParserModule, 
				    vmstatCmd);

			// The frequency is looked up for the callback just created, so the callback must exist
			// before its parameters are appended.
			m_ParserMgr.appendToParams(
			    m_Cmd_vmstat,
				new String[] { Long.toString(
					m_GenericParserModule.getFreqInSecs(
				            m_Cmd_vmstat)) });

			// Handlers are attached before startParser is called.
			loadDataHandlers(m_Cmd_vmstat);

			m_ParserMgr.startParser(m_Cmd_vmstat);
		} else {
			String error = "Unable to determine vmstat command";
			Exception e = new Exception(error);
			m_Logger.error("UnixVmstat not starting vmstat:" + error, e);
			Module.redirectException(e);
		}
	}

	/**
	 * Empty hook, so the base class attaches no handlers.
	 */
	protected void loadDataHandlers(CommandCallback cmdCallback) {
	}

	public void stopSubModule() {
		// Stops the parser through the callback stored by startSubModule.
		m_ParserMgr.stopParser(m_Cmd_vmstat);
	}

	public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished) {

		m_GenericParserModule.publishParserData(
			cb,
			"vmstat",
			m_GenericParserModule.getSubscribedModules());

		m_Logger.info("UnixVmstat published vmstat data");

	}
}
