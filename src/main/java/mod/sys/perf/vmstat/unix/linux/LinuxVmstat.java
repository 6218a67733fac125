/*
 * Picks the Linux vmstat configuration at start time. It first runs a "vmstatHeader" command and
 * lets DataHandler_vmstatHeader classify that header, and the name it picks replaces the fixed
 * command UnixVmstat would use. Results from the header callback are kept out of publishing.
 */
package mod.sys.perf.vmstat.unix.linux;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.kernel.Module;

import mod.sys.perf.vmstat.unix.UnixVmstat;

import org.apache.log4j.Logger;

public class LinuxVmstat
	extends UnixVmstat {

	private Logger m_Logger = Logger.getLogger(LinuxVmstat.class.getName());

	private CommandCallback m_Cmd_vmstatHeader = null;

	public LinuxVmstat(GenericParserCallback gpc, 
	                   GenericParserModule gpm, 
	                   ParserMgr parserMgr)
		throws Exception {

		super(gpc, gpm, parserMgr);
	}

	protected String getVmstatCommand() {
		String retVal = null;

		m_Cmd_vmstatHeader = 
			m_ParserMgr.createCommandCallback(
			    m_GenericParserModule, 
				"vmstatHeader");

		try {
			DataHandler_vmstatHeader dh = 
				new DataHandler_vmstatHeader(
				    m_GenericParserModule,
					m_ParserMgr,
					m_Cmd_vmstatHeader);

			// getVmstatCmd is read as soon as startParser returns, so the header must be parsed by
			// then; otherwise null is returned and UnixVmstat logs and skips starting vmstat.
			m_ParserMgr.startParser(m_Cmd_vmstatHeader);

			retVal = dh.getVmstatCmd();
		} catch (Exception e) {
			m_Logger.error("LinuxVmstat not starting vmstat-->" +
						   e.toString(), e);

			Module.redirectException(e);
		}

		return retVal;
	}

	public void handleParsedData(
	    Callback cb, String[] recordNames, boolean isParserFinished) {
		
		// ignore notifications from the header parser
		if (!cb.equals(m_Cmd_vmstatHeader)) {
			super.handleParsedData(cb, recordNames, isParserFinished);
		}
	}
}
