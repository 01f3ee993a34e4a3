/*
 * Represents a duration as a whole number of milliseconds stored in a double. It is built from
 * milliseconds, from day/hour/minute/second text, from two dates or through the createFrom
 * factories. It exposes both whole components (days, hours 0-23 and so on) and fractional totals.
 * It can travel through Android Parcels and Java serialization, and toString caches an hh:mm:ss
 * text.
 */
package com.common.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

public class TimeSpan implements Parcelable,
        Serializable
{
    public static final int MILLISECONDS_IN_SECOND = 1 * 1000;
    public static final int MILLISECONDS_IN_MINUTE = 60 * MILLISECONDS_IN_SECOND;
    public static final int MILLISECONDS_IN_HOUR = 60 * MILLISECONDS_IN_MINUTE;
    public static final int MILLISECONDS_IN_DAY = 24 * MILLISECONDS_IN_HOUR;
    public static final Parcelable.Creator<TimeSpan> CREATOR =
            new Parcelable.Creator<TimeSpan>()
            {
                public TimeSpan createFromParcel(Parcel p)
                {
                    return new TimeSpan(p);
                }

                public TimeSpan[] newArray(int size)
                {
                    return new TimeSpan[size];
                }
            };
    protected double _totalMilliseconds;
    protected String _str = "";

    public TimeSpan(double totalMilliseconds)
    {
        // Drops any fraction of a millisecond: createFromSeconds(1.2345) computes 1234.5 and
        // stores 1234.
        _totalMilliseconds = Math.floor(totalMilliseconds);
    }

    public TimeSpan(String destring)
    {
        _totalMilliseconds = 0;
        // Parses d.hh:mm[:ss], with the text before the first dot taken as days. For example,
        // 1.02:30:15 gives 86400000 + 7200000 + 1800000 + 15000 = 95415000, and 02:30 gives
        // 9000000. Hours and minutes are required.
        String[] tids = destring.split("\\.");
        String s1 = null;
        // 天
        if (tids.length > 1)
        {
            // The day count is widened to double before multiplying, because days times 86400000
            // passes the int range from 25 days up.
            _totalMilliseconds += Integer.parseInt(tids[0])
                    * (double) MILLISECONDS_IN_DAY;
            s1 = tids[1];
        } else
            s1 = destring;
        tids = s1.split(":");
        // 时
        _totalMilliseconds += Integer.parseInt(tids[0])
                * MILLISECONDS_IN_HOUR;
        // 分
        _totalMilliseconds += Integer.parseInt(tids[1])
                * MILLISECONDS_IN_MINUTE;

        if (tids.length > 2)
            _totalMilliseconds += Integer.parseInt(tids[2])
                    * MILLISECONDS_IN_SECOND;
    }

    public int days()
    {
        return (int) Math.floor(_totalMilliseconds / MILLISECONDS_IN_DAY);
    }

    public int hours()
    {
        // Wraps at 24 through the remainder: 95415000 ms is 26.5 hours, and 26.5 mod 24 floors to
        // 2.
        return (int) Math.floor(_totalMilliseconds / MILLISECONDS_IN_HOUR
                % 24.0);
    }

    public int minutes()
    {
        return (int)
                Math.floor(_totalMilliseconds / MILLISECONDS_IN_MINUTE
                % 60.0);
    }

    public int seconds()
    {
        return (int) Math.floor(_totalMilliseconds / MILLISECONDS_IN_SECOND
                % 60.0);

    }

    public int milliseconds()
    {
        return (int) Math.floor(_totalMilliseconds % MILLISECONDS_IN_SECOND);
    }

    public double totalDays()
    {
        return _totalMilliseconds / MILLISECONDS_IN_DAY;
    }

    public double totalHours()
    {
        return _totalMilliseconds / MILLISECONDS_IN_HOUR;
    }

    public double totalMinutes()
    {
        return _totalMilliseconds / MILLISECONDS_IN_MINUTE;
    }

    public double totalSeconds()
    {
        return _totalMilliseconds / MILLISECONDS_IN_SECOND;
    }

    private TimeSpan(Parcel p)
    {
        this._totalMilliseconds = p.readDouble();
    }

    public String toString()
    {
        // Built once from hours, minutes and seconds and then cached. Days are not shown, so
        // 95415000 gives 02:30:15.
        if (_str == "")
            _str = (hours() < 10 ? "0" + hours() : hours()) + ":"
                    + (minutes() < 10 ? "0" + minutes() : minutes()) + ":"
                    + (seconds() < 10 ? "0" + seconds() : seconds());
        return _str;
    }

    public double totalMilliseconds()
    {
        return _totalMilliseconds;
    }

    public boolean equals(TimeSpan b)
    {
        // Compares the stored counts exactly; b must not be null.
        return b._totalMilliseconds == _totalMilliseconds;
    }

    public static TimeSpan createFromDates(Date earlierTime, Date lastestTime)
    {
        // The result is negative when the dates are passed in the other order.
        return new TimeSpan(lastestTime.getTime() - earlierTime.getTime());
    }

    public static TimeSpan createFromMilliseconds(double milliseconds)
    {
        return new TimeSpan(milliseconds);
    }

    public static TimeSpan createFromSeconds(double seconds)
    {
        return new TimeSpan(seconds * MILLISECONDS_IN_SECOND);
    }

    public static TimeSpan createFromMinutes(double minutes)
    {
        return new TimeSpan(minutes * MILLISECONDS_IN_MINUTE);
    }

    public static TimeSpan createFromHours(double hours)
    {
        return new TimeSpan(hours * MILLISECONDS_IN_HOUR);
    }

    public static TimeSpan createFromDays(double days)
    {
        return new TimeSpan(days * MILLISECONDS_IN_DAY);
    }

    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Only the millisecond count goes into the parcel; the private Parcel constructor reads it
        // back, and the cached text is rebuilt on demand.
        out.writeDouble(_totalMilliseconds);
    }
}
