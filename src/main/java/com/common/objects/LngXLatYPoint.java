/*
 * A mutable holder for two doubles, lngX and latY, set directly or through the two-argument
 * constructor.
 */
package com.common.objects;

public class LngXLatYPoint
{
     private static final long serialVersionUID = -1465512461803228390L;
     public double lngX;
     public double latY;
     
     public LngXLatYPoint()
     {  		 
     }
     
     public LngXLatYPoint(double x, double y)
     {  		 
		 lngX=x;
		 latY=y;
     }
}
