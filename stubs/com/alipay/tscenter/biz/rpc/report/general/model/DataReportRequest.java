// Stand-in for the Alipay security RPC services (not served here): a data report.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
