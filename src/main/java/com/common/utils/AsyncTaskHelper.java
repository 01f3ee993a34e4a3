/*
 * Runs a subclass's work through AsyncTask: beforeExecute on the UI thread first, then getData on
 * a background thread, then executeData with its result back on the UI thread.
 */
package com.common.utils;

import android.os.AsyncTask;

public abstract class AsyncTaskHelper<TReturn> extends AsyncTask<Void,Void,TReturn>
{
	protected TReturn doInBackground(Void... params) {	return getData();}
     
	@Override
	protected void onPostExecute(TReturn result) {		
		executeData(result);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		beforeExecute();
		super.onPreExecute();
	}

	abstract  protected TReturn getData();
	
	abstract  protected void executeData(TReturn result);
	
	abstract protected void beforeExecute();
}
