/*
 * Implements ReportService as a lazily created singleton whose constructor builds two RPC service
 * proxies from a factory configured with the token. report starts a ReportUploadTask thread and
 * polls the shared volatile lastResult every 50 ms until the task fills it or about five minutes
 * pass. uploadLog calls the log-collection proxy synchronously and reads its JSON reply.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import util.CommonUtils;

public class ReportServiceImpl implements ReportService {
	public static ReportServiceImpl instance;

	public w factory = null;

	public BugTrackMessageService bugTrackService = null;

	public DataReportService dataReportService = null;

	public static volatile DataReportResult lastResult;

	private ReportServiceImpl(Context context, String token) {
		aa options = new aa();
		options.a(token);
		factory = new h(context);
		bugTrackService = factory.a(BugTrackMessageService.class, options);
		dataReportService = factory.a(DataReportService.class, options);
	}

	/**
	 * Only the first call's context and token take effect; later calls return the same instance
	 * whatever arguments they pass.
	 */
	public static synchronized ReportServiceImpl getInstance(Context context, String token) {
		if (instance == null) {
			instance = new ReportServiceImpl(context, token);
		}
		return instance;

	}

	@Override
	public synchronized DataReportResult report(DataReportRequest request) throws InterruptedException {
		if (request == null) {
			return null;
		}
		if (dataReportService != null) {
			// It is cleared before the thread starts so the loop waits for this request's result
			// rather than an earlier one; being synchronized keeps concurrent reports from sharing
			// the field.
			lastResult = null;
			new Thread(new ReportUploadTask(this, request)).start();
			// Poll for the upload thread's result for up to five minutes
			int i = 5 * 60 * 1000;
			// i starts at 300000 and drops by 50 per sleep, so the loop sleeps at most 6001 times
			// (about 300 s); if the task has not set a result by then, null is returned.
			while (lastResult == null && i >= 0) {
				Thread.sleep(50);
				i -= 50;
			}
		}
		return lastResult;
	}

	@Override
	public boolean uploadLog(String log) throws JSONException {
		if (CommonUtils.isBlank(log)) {
			return false;
		}
		boolean success = false;
		if (bugTrackService != null) {
			String resultStr = null;
			try {
				resultStr = bugTrackService.logCollect(CommonUtils.encode(log));
			} catch (Throwable e) {
				// ignore;
			}
			// A blank or failed reply yields false. Otherwise a missing success key raises
			// JSONException, and a value that is not Boolean fails the cast.
			if (!CommonUtils.isBlank(resultStr)) {
				JSONObject object = new JSONObject(resultStr);
				Object obj = object.get("success");
				success = (Boolean) obj;
			}

		}
		return success;
	}
}
