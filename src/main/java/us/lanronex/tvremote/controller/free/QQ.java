package us.lanronex.tvremote.controller.free;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget whose only view, remoteIcon, opens StartActivity.
 */
public class QQ extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
	    // perform this loop procedure for each App Widget that belongs to this provider
	    for (int i=0; i<appWidgetIds.length; i++) {
	        int appWidgetId = appWidgetIds[i];

	        try {
	            Intent intent = new Intent(Intent.ACTION_MAIN);
	            intent.addCategory(Intent.CATEGORY_LAUNCHER);
	            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	     
	            // The target is built from the package name at runtime, so the widget opens
	            // StartActivity in whichever package it is installed under.
	            ComponentName cn = new ComponentName(context.getPackageName(), context.getPackageName()+".StartActivity");
	            intent.setComponent(cn);
	     
	            // Request code 0 and no flags mean every widget id gets the same PendingIntent.
	            PendingIntent pendingIntent = PendingIntent.getActivity(
	                    /* context= */ context,
	                    /* requestCode= */ 0,
	                    /* intent= */ intent,
	                    /* flags= */ 0
	            );
	     
	            // Get the layout for the App Widget and attach an on-click listener
	            // to the button
	            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_launcher);
	            views.setOnClickPendingIntent(R.id.remoteIcon, pendingIntent);
	     
	            // Tell the AppWidgetManager to perform an update on the current app widget
	            appWidgetManager.updateAppWidget(appWidgetId, views);
	        } catch (ActivityNotFoundException e) {
	            // Can't find the StartActivity
	        }
	    }
	}
}
