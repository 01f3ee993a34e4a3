/*
 * Pairs a total count with an ArrayList of rows; nothing ties total to rows.size().
 */
package com.common.objects;

import java.util.ArrayList;

public class PaginationList<T>
{
    public int total;
    public ArrayList<T> rows;
}
