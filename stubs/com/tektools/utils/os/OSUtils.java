// Stand-in for the agent framework (com.tektools), which is not to be had.
package com.tektools.utils.os;

public class OSUtils {
	private static final String[][] OS_TYPES = {
		{ "AIX", "aix" }, { "HP-UX", "hpux" }, { "SunOS", "sun" }, { "OSF1", "tru64" }, { "Linux", "linux" } };

	// The system property os.type, where it is set, else the type of os.name.
	public static boolean isOSType(String type) {
		String osType = System.getProperty("os.name");
		for (String[] nameAndType : OS_TYPES) {
			if (nameAndType[0].equals(osType)) {
				osType = nameAndType[1];
			}
		}
		return type.equals(System.getProperty("os.type", osType));
	}
}
