/*
 * Has the same shape as ObjectValue2: a serializable pair with public v1 and v2, and either an
 * empty or a two-argument constructor.
 */
package com.common.objects;

import java.io.Serializable;

public class ObjectValues<T1, T2>  implements Serializable {
    public T1 v1;
    public T2 v2;

    public ObjectValues() {
        super();
    }

    public ObjectValues(T1 v1, T2 v2) {
        super();
        this.v1 = v1;
        this.v2 = v2;
    }
}
