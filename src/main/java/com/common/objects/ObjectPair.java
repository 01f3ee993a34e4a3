/*
 * A serializable pair with public first and second fields; it can only be built through the
 * two-argument constructor.
 */
package com.common.objects;

import java.io.Serializable;

public class ObjectPair<T1, T2>  implements Serializable  {
    public T1 first;
    public T2 second;

    public ObjectPair(T1 f, T2 s) {
        this.first = f;
        this.second = s;
    }
}
