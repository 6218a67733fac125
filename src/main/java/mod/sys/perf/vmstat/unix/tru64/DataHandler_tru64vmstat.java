/*
 * Rewrites parsed vmstat values that carry a k or m suffix as plain integers. handleParsedData
 * walks the values of every data key and lowercases each one. If "k" or "m" appears after the
 * first character, it multiplies the number before it by 1000 or 1000000 and writes the result
 * back through m_Parser.updateValue. Values without such a suffix are left unchanged.
 */
package mod.sys.perf.vmstat.unix.tru64;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.DataHandler;
import com.tektools.agent.parser.DataPath;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.ParserNotFoundException;
import com.tektools.constants.perf.VmstatConstants;
import com.tektools.kernel.Module;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DataHandler_tru64vmstat
	extends DataHandler 
	implements VmstatConstants {

	private Logger m_Logger = Logger.getLogger(DataHandler_tru64vmstat.class.getName());

	public DataHandler_tru64vmstat(GenericParserModule gpm, ParserMgr parserMgr, Callback cb)
		throws ParserNotFoundException {

		super(gpm, parserMgr, cb, "DataHandler_tru64vmstat");
	}

	public void handleParsedData() {
		List dkList = m_Parser.getValueForAllDataKeys();

		if (dkList != null) {
			Iterator it = dkList.iterator();

			while (it.hasNext()) {
				DataPath dp = (DataPath) it.next();

				if ((dp != null) &&
					(dp.getValue() != null)) {

					String val = dp.getValue().toLowerCase();
					long conversionFactor = 1L;
					int index = -1;

					// "k" is checked first, so a value containing both uses 1000, and index must
					// exceed 0, so a bare "k" or a leading letter is not converted. Example: "12K"
					// becomes "12k", index 2, prefix "12", 12 * 1000 = "12000".
					if ((index = val.indexOf("k")) > 0) {
						conversionFactor = 1000L;
					} else if ((index = val.indexOf("m")) > 0) {
						conversionFactor = 1000000L;
					}

					if (index > 0) {

						try {
							String oldVal = val;
							// Everything from the suffix on is dropped, so "1.5m" leaves "1.",
							// which makes parseLong throw; that is logged and redirected, and the
							// stored value stays unchanged.
							val = val.substring(0, index);

							long newVal = Long.parseLong(val) * conversionFactor;
							String newValString = Long.toString(newVal);

							m_Logger.info("DataHandler_tru64vmstat converting value" +
										  " (dk: " + dp.getDataKeyName() +
										  " val: " + oldVal +
										  " factor: " + conversionFactor +
										  ") new value-->" + newValString);

							// value does need to be converted
							m_Parser.updateValue(dp.getRecordName(),
								dp.getPrimaryKeyName(),
								dp.getDataKeyName(),
								newValString);
						} catch (NumberFormatException nfe) {
							m_Logger.error("DataHandler_tru64vmstat Exception caught converting val" +
										   " (dk: " + dp.getDataKeyName() +
										   " val: " + val + ")" + 
										   " using factor of " + conversionFactor, nfe);

							Module.redirectException(nfe);
						}
					}
				}
			}
		}
	}
}
