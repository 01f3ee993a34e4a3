/*
 * Contract for a rule object that compiles its content via build.
 */
package com.telnofen.assistant.datatransfer;

public interface IRuleDataAnalyzer {
    void build();
}
