/*
 * A rule parser that can also test bytes starting at an offset.
 */
package com.telnofen.assistant.autoack;

import com.telnofen.assistant.datatransfer.IRuleParser;

public interface IMatchParser  extends IRuleParser{

	boolean match(byte[] data,int offset);
	
}
