/*
 * Background check of whether the store page for RemoteActivity.storePackage exists.
 * doInBackground issues a GET and returns the HTTP status, or 0 on any failure, and onPostExecute
 * on the UI thread sets appFound only for 200. storePackage must be assigned before execute, and
 * no execute parameters are used.
 */
package us.lanronex.tvremote.controller.free;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class StoreCheckTask extends AsyncTask<String, Void, Integer>
{
	final RemoteActivity activity;

	StoreCheckTask(RemoteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... params)
	{
		InputStream in = null;
		HttpURLConnection conn = null;
		// Remains 0 when the URL, connection or response fails, and that value never counts as
		// found.
		Integer result = 0;
		try
		{
			URL url = new URL(StartActivity.storeDetailsUrl
					+ activity.storePackage);

			conn = (HttpURLConnection) url.openConnection();

			// A connection or read that exceeds these limits throws, is swallowed, and leaves the
			// result at 0.
			conn.setReadTimeout(10000); // milliseconds
			conn.setConnectTimeout(15000); // milliseconds
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();

			// Only the status code is read; the body is never fetched.
			result = conn.getResponseCode();			
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception e1)
				{
				}
			}
			if (conn != null)
			{
				conn.disconnect();
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		// Unboxing compares the value: any status other than 200, including 0 from a failure,
		// leaves appFound unchanged.
		if (result == 200)
		{
			activity.appFound = true;
		}
	}
}
