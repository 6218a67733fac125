// Stand-in for the agent framework (com.tektools), which is not to be had.
package com.tektools.agent.parser;

public class ParserNotFoundException extends Exception {
	public ParserNotFoundException(String message) {
		super(message);
	}
}
