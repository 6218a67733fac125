// Stand-in for the agent framework (com.tektools), which is not to be had: no constant is used.
package com.tektools.constants.perf;

public interface VmstatConstants {
}
