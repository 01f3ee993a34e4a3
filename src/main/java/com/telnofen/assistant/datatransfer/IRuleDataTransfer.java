/*
 * Adds transfer, which returns the bytes a built rule produces.
 */
package com.telnofen.assistant.datatransfer;

public interface IRuleDataTransfer extends IRuleDataAnalyzer{
    byte[] transfer();
}
