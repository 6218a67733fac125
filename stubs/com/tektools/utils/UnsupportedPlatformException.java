// Stand-in for the agent framework (com.tektools), which is not to be had.
package com.tektools.utils;

public class UnsupportedPlatformException extends Exception {
}
