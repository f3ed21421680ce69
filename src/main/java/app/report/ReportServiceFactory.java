/*
 * Hands out service instances only when a context is given and returns null otherwise; the report
 * service is ReportServiceImpl's process-wide singleton.
 */
package app.report;

import android.content.Context;

public class ReportServiceFactory {

	public static ReportService getReportService(Context context, String token) {
		if(context == null) {
			return null;
		}
		return ReportServiceImpl.getInstance(context, token);
	}
	
	/**
	 * Always returns null.
	 */
	public static String getDefaultToken() {
		return null;
	}
 
	public static secondary.SecondaryService getSecondaryService(Context context, String token) {
		if(context == null) {
			return null;
		}
		return secondary.SecondaryServiceFactory.get(context, token);
	}
}
