/*
 * A serializable mutable pair with public v1 and v2, built empty or with both values.
 */
package com.common.objects;

import java.io.Serializable;

public class ObjectValue2<T1,T2> implements Serializable{
    public T1 v1;
    public T2 v2;
    
    public ObjectValue2()
    {
    }
    
    public ObjectValue2(T1 v1, T2 v2)
    {
    	this.v1=v1;
    	this.v2=v2;
    }
}
