/*
 * A serializable holder for one public value of type T.
 */
package com.common.objects;

import java.io.Serializable;

public class ObjectValue<T>  implements Serializable {
    public T value;
}
