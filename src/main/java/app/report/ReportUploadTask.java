/*
 * Runnable that makes one data report call on the service's proxy and publishes the outcome into
 * ReportServiceImpl.lastResult, which report polls.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportUploadTask implements Runnable {

	public final ReportServiceImpl service;
	public final DataReportRequest request;
	
	public ReportUploadTask(ReportServiceImpl service, DataReportRequest request) {
		this.service =  service;
		this.request = request;
	}
	@Override
	public void run() {
		try {
			ReportServiceImpl.lastResult = service.dataReportService.reportData(request);
		} catch (Throwable e) {
			// Any failure becomes an unsuccessful result that carries the stack trace, so the
			// waiting loop still sees a non-null value and stops.
			DataReportResult result = new DataReportResult();
			ReportServiceImpl.lastResult = result;
			result.success = false;
			result.resultCode = "static data rpc upload error, " + util.CommonUtils.getStackTraceString(e);
			util.CommonUtils.getStackTraceString(e);
		}
	}

}
