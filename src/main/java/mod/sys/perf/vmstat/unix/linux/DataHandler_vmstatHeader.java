/*
 * Reads the header row of vmstat output and maps it to the name of a parser configuration for that
 * layout. handleParsedData checks field f3: "w" selects vmstatRH789, while "swpd" moves on to
 * field f16, where "id" selects vmstatRHEL and "wa" selects vmstatSuse9. Any other header leaves
 * the result null, which getVmstatCmd then returns.
 */
package mod.sys.perf.vmstat.unix.linux;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.DataHandler;
import com.tektools.agent.parser.DataPath;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.ParserNotFoundException;
import com.tektools.constants.perf.VmstatConstants;

import org.apache.log4j.Logger;

public class DataHandler_vmstatHeader
	extends DataHandler 
	implements VmstatConstants {

	private Logger m_Logger = Logger.getLogger(DataHandler_vmstatHeader.class.getName());

	/**
	 * Stays null until a header matches, and is never reset, so a later unmatched header keeps an
	 * earlier match.
	 */
	private String m_VmstatCmd = null;

	public DataHandler_vmstatHeader(GenericParserModule gpm,
	                                ParserMgr parserMgr,
	                                Callback cb)

		throws ParserNotFoundException {

		super(gpm, parserMgr, cb, "DataHandler_vmstatHeader");
	}

	public void handleParsedData() {
		// pick the vmstat output layout from the header's 3rd
		// and, if needed, 16th column

		DataPath column3 = m_Parser.getValue("f3");

		// A missing third field returns early, leaving m_VmstatCmd unchanged and skipping the
		// warning at the end.
		if ((column3 == null) ||
			(column3.getValue() == null)) {

			// can't determine
			return;
		}

		if (column3.getValue().equals("w")) {
			m_Logger.warn("DataHandler_vmstatHeader using vmstat output for redhat 7,8,9");
			m_VmstatCmd = "vmstatRH789";
		} else if (column3.getValue().equals("swpd")) {
			DataPath column16 = m_Parser.getValue("f16");

			// With "swpd" in f3 but no usable f16, no name is chosen and the warning below is
			// logged.
			if ((column16 != null) &&
				(column16.getValue() != null)) {

				if (column16.getValue().equals("id")) {
					m_Logger.warn("DataHandler_vmstatHeader using vmstat output for redhat enterprise linux");
					m_VmstatCmd = "vmstatRHEL";
				} else if (column16.getValue().equals("wa")) {
					m_Logger.warn("DataHandler_vmstatHeader using vmstat output for suse 9");
					m_VmstatCmd = "vmstatSuse9";
				}
			}
		}

		if (m_VmstatCmd == null) {
			m_Logger.warn("DataHandler_vmstatHeader could not determine vmstat output type");
		}
	}

	public String getVmstatCmd() {
		return m_VmstatCmd;
	}
}
