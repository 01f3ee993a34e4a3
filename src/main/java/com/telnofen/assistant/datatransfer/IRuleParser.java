/*
 * One rule piece: computes its bytes, reports realtime and length.
 */
package com.telnofen.assistant.datatransfer;

public interface IRuleParser {
    byte[] calculate(byte[] source, int sourceOffset);
    boolean isRealtime();
    int getLength();
}
