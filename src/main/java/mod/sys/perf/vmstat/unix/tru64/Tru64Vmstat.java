/*
 * Runs vmstat exactly as UnixVmstat does, but attaches a DataHandler_tru64vmstat to the command
 * callback so values with k or m suffixes are turned into plain numbers.
 */
package mod.sys.perf.vmstat.unix.tru64;

import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.kernel.Module;

import mod.sys.perf.vmstat.unix.UnixVmstat;

import org.apache.log4j.Logger;

public class Tru64Vmstat
	extends UnixVmstat {

	private Logger m_Logger = Logger.getLogger(Tru64Vmstat.class.getName());

	public Tru64Vmstat(GenericParserCallback gpc, 
	                   GenericParserModule gpm, 
	                   ParserMgr parserMgr)
		throws Exception {

		super(gpc, gpm, parserMgr);
	}

	protected void loadDataHandlers(CommandCallback cmdCallback) {
		try {
			// The handler object is not stored; it is only built with the callback passed in.
			new DataHandler_tru64vmstat(m_GenericParserModule, m_ParserMgr, cmdCallback);
		} catch (Exception e) {
			// A failure here is logged and redirected, and startSubModule still starts the parser,
			// just without this handler.
			m_Logger.error("Tru64Vmstat Exception caught (" + e.getMessage() + 
						   ") loading DataHandler_tru64vmstat", e);

			Module.redirectException(e);
		}
	}
}
