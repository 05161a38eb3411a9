/*
 * Wraps a HashMap of string values and converts entries on read to boolean, number or date by
 * parsing the stored text.
 */
package com.fenrano.api;

import android.text.TextUtils;

import java.util.Date;
import java.util.HashMap;

public final class StringMap
{
	public HashMap<String, String> values = new HashMap<>();


	public void put(final String key, final String val)
	{
		values.put(key, val);
	}


	public boolean getBoolean(final String key)
	{
		final String val = values.get(key);
		if(val != null)
		{
			// A one-character value is true only when it is "1", so "0" or "t" give false; longer
			// values go through Boolean.valueOf, true only for "true" in any case.
			return (val.length() == 1) ? "1".equals(val) : Boolean.valueOf(val);

		}
		else
		{
			return false;
		}
	}

	public HashMap<String, String> getValues() {
		return values;
	}

	public Date getDate(final String key)
	{
		// Parses the value as epoch milliseconds; a missing key makes Long.valueOf throw
		// NumberFormatException.
		final Long val = Long.valueOf(values.get(key));
		return new Date(val);
	}
	
	
	public double getDouble(final String key)
	{
		// A missing key makes Double.valueOf throw NullPointerException, unlike getBoolean, which
		// returns false.
		final Double val = Double.valueOf(values.get(key));
		return val;
	}
	
	
	public float getFloat(final String key)
	{
		final Float val = Float.valueOf(values.get(key));
		return val;
	}
	
	
	public int getInt(final String key)
	{
		final Integer val = Integer.valueOf(values.get(key));
		return val;
	}
	
	
	public long getLong(final String key)
	{
		final Long val = Long.valueOf(values.get(key));
		return val;
	}
	
	
	public java.sql.Date getSqlDate(final String key)
	{
		final long val = Long.valueOf(values.get(key));
		return new java.sql.Date(val);
	}
	
	
	public String getString(final String key)
	{
		return values.get(key);
	}
	
	
	public boolean isValueEmpty(final String key)
	{
		// True for a missing key, a null value or an empty string.
		return TextUtils.isEmpty(values.get(key));
	}
}
