/*
 * A mutable holder that pairs a key and a value in public fields.
 */
package com.common.objects;

public class KeyValuePair<T1, T2>
{
  public T1 key;
  public T2 value;
  
  public KeyValuePair()
  {
  }
  
  public KeyValuePair(T1 k, T2 v) {
    this.key = k;
    this.value = v;
  }
}
