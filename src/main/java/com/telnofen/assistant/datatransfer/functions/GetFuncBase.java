/*
 * Holds the state shared by functions that read bytes. setDataSource and setParent must be called
 * before evaluate, because one instance serves every expression. Named lookups go to the parent
 * together with the current buffer and start index.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.telnofen.assistant.datatransfer.RuleDataTransfer;

public abstract class GetFuncBase extends FuncBase {

    protected byte[] datasource;
    RuleDataTransfer parent;
    protected int startIndex;

    public void setDataSource(byte[] data, int startIndex) {
        this.datasource = data;
        this.startIndex = startIndex;
    }

    public void setParent(RuleDataTransfer parent)
    {
        this.parent = parent;
    }

    protected byte[] getSignedData(final String name){
        return this.parent.getSignedValue(name, this.datasource, this.startIndex);
    }
}
