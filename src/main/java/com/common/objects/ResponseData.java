/*
 * A Response that also carries a payload of type T in data.
 */
package com.common.objects;

public class ResponseData<T> extends Response {
    public T data;
}
