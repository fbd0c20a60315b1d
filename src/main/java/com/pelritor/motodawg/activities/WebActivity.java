package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.pelritor.motodawg.R;

/**
 * Shows the deals page in a WebView. Its address is the "dealsUrl" setting in the manifest.
 */
public class WebActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.killer_deals_web_view);
		WebView webView = (WebView) findViewById(R.id.webView);
		try
		{
			webView.loadUrl(getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("dealsUrl"));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
