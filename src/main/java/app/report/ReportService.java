/*
 * Contract for sending a data report request and for uploading a log string to a remote service.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface ReportService {

	/**
	 * The InterruptedException lets implementations block while they wait for the remote reply.
	 */
	public DataReportResult report(DataReportRequest request) throws InterruptedException ;
	
	public boolean uploadLog(String logs) throws JSONException;
}
