/*
 * Runs the Vmstat module with its commands and settings overridden by system properties and checks
 * the data sets it publishes. set records each key so that clearProperties can remove it after the
 * test. runVmstat chooses the platform, collects what a subscribed module receives, and starts and
 * then stops the module.
 */
package mod.sys.perf.vmstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tektools.kernel.Module;
import com.tektools.utils.UnsupportedPlatformException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Runs Vmstat as the agent does, with its commands pointed at echo by system properties.
 */
public class VmstatTest {

	/**
	 * System properties are shared by the whole JVM, so each key is kept here for removal; JUnit
	 * makes a new instance per test, so the list holds only this test's keys.
	 */
	private final List<String> m_Properties = new ArrayList<String>();

	private void set(String key, String value) {
		System.setProperty(key, value);
		m_Properties.add(key);
	}

	@After
	public void clearProperties() {
		for (String key : m_Properties) {
			System.clearProperty(key);
		}
	}

	/**
	 * The stub ParserMgr.startParser waits for a command's first matching line or for its end, so
	 * echo output has already been published when start returns.
	 */
	private List<String> runVmstat(String osType) throws Exception {
		set("os.type", osType);
		final List<String> published = new ArrayList<String>();
		Vmstat vmstat = new Vmstat();
		vmstat.getSubscribedModules().add(new Module() {
			public void handlePublishedData(String dataName, Map<String, String> values) {
				published.add(dataName + ": " + values);
			}
		});
		vmstat.startGenericParserModule();
		vmstat.stopGenericParserModule();
		return published;
	}

	@Test(expected = UnsupportedPlatformException.class)
	public void platformWithoutSubModuleIsUnsupported() throws Exception {
		runVmstat("windows");
	}

	@Test
	public void sunPublishesSampleWithFrequencyLast() throws Exception {
		set("vmstat.cmd", "echo 1 0 42");
		set("freq", "5");
		assertEquals("[vmstat: {f1=1, f2=0, f3=42, f4=5}]", runVmstat("sun").toString());
	}

	@Test
	public void tru64ConvertsOnlyWholeNumbersWithSuffix() throws Exception {
		set("vmstat.cmd", "echo 12K 3m 1.5m k");
		// 12K gives 12000 and 3m gives 3000000, while 1.5m and a bare k pass through unchanged.
		assertEquals("[vmstat: {f1=12000, f2=3000000, f3=1.5m, f4=k, f5=60}]", runVmstat("tru64").toString());
	}

	@Test
	public void linuxHeaderPicksLayoutAndIsNotPublished() throws Exception {
		String[][] layouts = {
			{ "vmstatRH789", "r b w swpd free buff cache si so bi bo in cs us sy id" },
			{ "vmstatRHEL", "r b swpd free buff cache si so bi bo in cs us sy wa id" },
			{ "vmstatSuse9", "r b swpd free buff cache si so bi bo in cs us sy id wa" } };

		// The commands of earlier layouts stay set, so the single expected entry shows that only
		// the layout matching the header publishes.
		for (String[] layout : layouts) {
			set("vmstatHeader.cmd", "echo " + layout[1]);
			set(layout[0] + ".cmd", "echo 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16");
			// each layout's column names are its header's
			StringBuilder expected = new StringBuilder("[vmstat: {");
			String[] names = layout[1].split(" ");
			for (int i = 0; i < names.length; i++) {
				expected.append(names[i]).append('=').append(i + 1).append(", ");
			}
			// For vmstatRHEL the expected text runs r=1, b=2, ... id=16, f17=60.
			assertEquals(layout[0], expected + "f17=60}]", runVmstat("linux").toString());
		}
	}

	@Test
	public void linuxUnknownHeaderStartsNoVmstat() throws Exception {
		set("vmstatHeader.cmd", "echo r b x");
		for (String layout : new String[] { "vmstat", "vmstatRH789", "vmstatRHEL", "vmstatSuse9" }) {
			set(layout + ".cmd", "echo 1 2 3");
		}
		assertTrue(runVmstat("linux").isEmpty());
	}
}
