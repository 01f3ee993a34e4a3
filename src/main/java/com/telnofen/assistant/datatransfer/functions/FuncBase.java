/*
 * Base for the custom expression functions, whose results default to not realtime.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.functions.AbstractFunction;

public abstract class FuncBase extends AbstractFunction {
    public boolean isRealtime(){
        return false;
    }
}
