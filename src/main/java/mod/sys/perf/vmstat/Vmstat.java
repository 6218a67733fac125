package mod.sys.perf.vmstat;

import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.constants.perf.VmstatConstants;
import com.tektools.utils.UnsupportedPlatformException;
import com.tektools.utils.os.OSUtils;

import mod.sys.perf.vmstat.unix.UnixVmstat;
import mod.sys.perf.vmstat.unix.linux.LinuxVmstat;
import mod.sys.perf.vmstat.unix.tru64.Tru64Vmstat;

import org.apache.log4j.Logger;

/**
 * Chooses the platform sub module once, at construction. Tru64 and linux get their own subclasses,
 * while aix, hpux and sun share UnixVmstat.
 */
public class Vmstat 
	extends GenericParserModule
	implements VmstatConstants {

	private static final String CN = "Vmstat";

	private Logger m_Logger = Logger.getLogger(Vmstat.class.getName());

	private GenericParserSubModule m_GenericParserSubModule = null;

	public Vmstat() throws Exception {

        if (OSUtils.isOSType("tru64")) {
            m_GenericParserSubModule = new Tru64Vmstat(this, this, m_ParserMgr);
        } else if (OSUtils.isOSType("aix") ||
                   OSUtils.isOSType("hpux") ||
				   OSUtils.isOSType("sun")) {
        	m_GenericParserSubModule = new UnixVmstat(this, this, m_ParserMgr);
        } else if (OSUtils.isOSType("linux")) {
            m_GenericParserSubModule = new LinuxVmstat(this, this, m_ParserMgr);
        } else {
            // Every OS type other than these fails construction, so a Vmstat instance always
            // holds a sub module. The exception is logged before it is rethrown.
            UnsupportedPlatformException upe = new UnsupportedPlatformException();
            m_Logger.error("Vmstat not gathering vmstat data-->" + upe.toString(), upe);
            throw upe;
        }
	}

	/**
	 * Start and stop pass straight through to the sub module chosen in the constructor.
	 */
	public void startGenericParserModule() {
		m_Logger.warn("Vmstat module starting sub module in thread-->" + Thread.currentThread().getName());
		if (m_GenericParserSubModule != null) {
			m_GenericParserSubModule.startSubModule();
		}
		m_Logger.warn("Vmstat module done starting sub module from thread-->" + Thread.currentThread().getName());
	}
	
	public void stopGenericParserModule() {
		if (m_GenericParserSubModule != null) {
			m_GenericParserSubModule.stopSubModule();
		}
	}
}
